package app.core

import androidx.lifecycle.Lifecycle

/**
 * Dispatches lifecycle events to an observer, keeping track of the last dispatched state.
 */
class LifecycleDispatcher {
    var lastDispatchedState: Lifecycle.State? = null
    var observer: LifecycleEventSink? = null

    /**
     * lastDispatchedState and observer must be set before the first call, or the !! throws.
     * Afterwards the state is the event's target state.
     */
    fun handleLifecycleEvent(lifecycleOwner: LifecycleHost?, event: Lifecycle.Event) {
        val nextState = event.targetState
        val currentState = lastDispatchedState!!
        // while dispatching, hold the lower of the current and the target state
        lastDispatchedState = if (nextState < currentState) nextState else currentState
        observer!!.onStateChanged(lifecycleOwner!!, event)
        lastDispatchedState = nextState
    }
}
