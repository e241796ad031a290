/*
 * Forwards each activity post-resume to the owner and counts activities as they start.
 */
package app.core

import android.app.Activity
import androidx.lifecycle.Lifecycle

internal class StartStopCallback(private val owner: ProcessLifecycle) : ActivityLifecycleAdapter() {

    override fun onActivityPostResumed(activity: Activity) {
        owner.onResumed()
    }

    override fun onActivityPostStarted(activity: Activity) {
        // The count rises on every start. Only the first start dispatches ON_START, and only while
        // pendingStart is set. Clearing the flag keeps later starts from dispatching it again.
        if (++owner.startedCount == 1 && owner.pendingStart) {
            owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            owner.pendingStart = false
        }
    }
}
