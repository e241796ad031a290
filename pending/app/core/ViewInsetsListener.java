/*
 * Forwards window insets to an InsetsCallback in compat form, with extra handling below API 30.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ViewInsetsListener implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsCallback listener;
    public InsetsCompat lastInsets;

    public ViewInsetsListener(View view, InsetsCallback insetsListener) {
        this.view = view;
        this.listener = insetsListener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsCompat compatInsets = InsetsCompat.toCompat(v, insets);
        // Below API 30 the insets are first dispatched to the stored view. If they equal the last
        // insets seen, the listener still runs, but lastInsets is kept and no new apply request is
        // made.
        if (Build.VERSION.SDK_INT < 30) {
            InsetsHelper.dispatchToView(insets, this.view);
            if (compatInsets.equals(this.lastInsets)) {
                return this.listener.onApplyInsets(v, compatInsets).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        InsetsCompat result = this.listener.onApplyInsets(v, compatInsets);
        if (Build.VERSION.SDK_INT >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap views = ViewRegistry.views;
        // For new insets below API 30, a fresh insets pass is requested on v after the listener
        // has run.
        ViewCompatHelper.requestApplyInsets(v);
        return result.toWindowInsets();
    }
}
