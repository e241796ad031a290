/*
 * Lets a view take its share of a system-window inset rect. It wraps the rect in WindowInsets,
 * asks the view to compute the remaining insets, and writes them back into the same rect, while
 * relativeInsets receives the view's local part. WindowInsets.Builder requires API 29 or higher.
 */
package app.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsUtil {
    public static void applyComputedInsets(View view, Rect insets, Rect relativeInsets) {
        WindowInsets.Builder windowInsetsBuilder = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets));
        Insets systemWindowInsets = view.computeSystemWindowInsets(windowInsetsBuilder.build(), relativeInsets).getSystemWindowInsets();
        insets.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
