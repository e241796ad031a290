/*
 * On each activity creation callback, hands the activity to ActivityHelper.handleCreated and
 * ignores the saved-state bundle.
 */
package app.core

import android.app.Activity
import android.os.Bundle

class ActivityCreationListener : ActivityLifecycleAdapter() {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActivityHelper.handleCreated(activity)
    }
}
