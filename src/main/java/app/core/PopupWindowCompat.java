/*
 * Static helper that passes the touch-modal flag on to a PopupWindow.
 */
package app.core;

import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    public static void setTouchModal(final PopupWindow popupWindow, final boolean touchModal) {
        popupWindow.setTouchModal(touchModal);
    }
}
