/*
 * Lifecycle observer whose behaviour is fixed by callbackIndex at construction. Index 0 cancels
 * the window's pending input events when the activity stops, and any other index hands every event
 * to ComponentActivity.c.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ActivityLifecycleObserver(val activity: ComponentActivity, private val callbackIndex: Int) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (callbackIndex) {
            0 -> if (event == Lifecycle.Event.ON_STOP) {
                // peekDecorView returns null before a decor view exists, and the safe calls then
                // skip the cancel.
                this.activity?.window?.peekDecorView()?.cancelPendingInputEvents()
            }
            else -> ComponentActivity.c(activity, source, event)
        }
    }
}
