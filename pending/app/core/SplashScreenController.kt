/*
 * Splash screen controller that applies the activity theme, watches the decor view hierarchy
 * through hierarchyListener, and installs a pre-draw listener on the content view whenever a
 * keep-on-screen condition is set.
 */
package app.core

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

public class SplashScreenController(activity: Activity) : SplashScreenBase(activity) {
    public val hierarchyListener: SplashScreenHider = SplashScreenHider(this, activity)
    private var preDrawListener: SplashPreDrawListener? = null
    public override fun configureWindow() {
        val activity = this.activity
        val theme = activity.getTheme()
        applyTheme(theme, TypedValue())
        val decorView = activity.getWindow().getDecorView()
        (decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }

    public override fun setKeepOnScreenCondition(keepOnScreenCondition: DispatchCallback) {
        this.keepOnScreenCondition = keepOnScreenCondition
        val content = activity.findViewById<View>(android.R.id.content)
        val observer = content.getViewTreeObserver()
        // Removes the listener from any earlier call first, so repeated calls leave just one
        // registered; a dead observer is skipped because removing from it is not allowed.
        val oldListener = preDrawListener
        if (oldListener != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(oldListener)
        }
        preDrawListener = SplashPreDrawListener(this, content, 1)
        val listener = preDrawListener
        observer.addOnPreDrawListener(listener!!)
    }
}
