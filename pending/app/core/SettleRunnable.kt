/*
 * Drives a SwipeLayout settle animation, reposting itself each frame while the drag helper reports
 * more settling.
 */
package app.core

import android.view.View
import com.dorrarex.uikit2.components.common.SwipeLayout

class SettleRunnable(
    private val swipeLayout: SwipeLayout,
    private val view: View,
    flag: Boolean,
    secondFlag: Boolean
) : Runnable {
    override fun run() {
        if (swipeLayout.dragHelper.continueSettling()) {
            view.postOnAnimation(this)
        }
    }
}
