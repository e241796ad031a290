package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by NetworkStateMonitor while power save mode is on: connectivity broadcasts may be held
 * back then, so the state is read again whenever an activity comes to the front.
 */
class ActivityCallbacks(private val monitor: NetworkStateMonitor) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        NetworkStateMonitor.refresh(monitor)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
