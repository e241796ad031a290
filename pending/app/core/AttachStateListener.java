/*
 * Waits for a view to be attached, then unregisters itself and passes the view to
 * ViewInsets.requestApplyInsets.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public void onViewDetachedFromWindow(View view) {
    }

    public void onViewAttachedToWindow(View view) {
        // Removing the listener first means each registration does this work for only the first
        // attach.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap viewMap = ViewCompatSupport.viewMap;
        ViewInsets.requestApplyInsets(view);
    }
}
