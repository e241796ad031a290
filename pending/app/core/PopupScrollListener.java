/*
 * Reacts only when the popup's list starts a touch-driven scroll. Scroll position callbacks are
 * ignored.
 */
package app.core;

import android.os.Handler;
import android.widget.AbsListView;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final ListPopupWindow popupWindow;

    public PopupScrollListener(ListPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onScroll(AbsListView view, int i, int i2, int i3) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int i) {
        if (i == SCROLL_STATE_TOUCH_SCROLL) {
            ListPopupWindow popup = this.popupWindow;
            // Acts only when z's input method mode is not 2 and it has a content view. Runnable r
            // is then removed from handler v and run at once, so a pending post of it will not run
            // again later.
            if (popup.z.getInputMethodMode() != 2
                &&  popup.z.getContentView() != null) {
                 Handler handler = popup.v;
                 ListPopupRunnable runnable = popup.r;
                 handler.removeCallbacks(runnable);
                 runnable.run();
            }
        }
    }
}
