/*
 * Reacts only when a SplashScreenView is added as a child. It then computes system window insets
 * on that view's root from empty insets into an output rect, and clears the hierarchy listener on
 * the activity's decor view.
 */
package app.core

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView

/**
 * Watches the decor view for the splash screen view and stops watching once it has been added.
 */
public class SplashScreenHider(
    public val owner: SplashScreenController,
    public val activity: Activity
) : ViewGroup.OnHierarchyChangeListener {
    public override fun onChildViewAdded(parent: View?, child: View?) {
        if (child !is SplashScreenView) return

        val windowInsets = WindowInsets.Builder().build()
        val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)

        val withoutColorReInsets = child.rootView.computeSystemWindowInsets(windowInsets, rect)

        if (withoutColorReInsets === windowInsets) {
            rect.isEmpty
        }

        val decor = activity.window.decorView as ViewGroup
        // Setting null removes whatever listener the decor view holds, so later additions are no
        // longer seen.
        decor.setOnHierarchyChangeListener(null)
    }

    /**
     * Removals need no handling.
     */
    public override fun onChildViewRemoved(parent: View?, child: View?) {}
}
