/*
 * Turns lifecycle events into calls to optional callbacks and tracks its own state, which can also
 * be set directly through moveToState. moveToState walks the state one step at a time through
 * dispatchEvent, which logs the event, calls the matching callback and updates currentState. A
 * host ON_DESTROY only lowers the state to CREATED, so onDestroy runs only through an explicit
 * moveToState(DESTROYED).
 */
package com.dorrarex.platform.components.common.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.core.Logger2

/**
 * Listener for Compose AndroidView lifecycle events.
 */
class ComposeAndroidViewLifecycleEventObserver(
    val logTag: String,
    private val onCreate: () -> Unit = {},
    private val onStart: () -> Unit = {},
    private val onResume: () -> Unit = {},
    private val onPause: () -> Unit = {},
    private val onStop: () -> Unit = {},
    private val onDestroy: () -> Unit = {},
) : LifecycleEventObserver {

    // Changes only in dispatchEvent, so it reflects the last callback fired, not the host
    // lifecycle.
    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                if (currentState > Lifecycle.State.CREATED) {
                    Logger2.d(logTag, "moveToBaseState")
                    moveToState(Lifecycle.State.CREATED)
                }
            }
            else -> moveToState(event.targetState)
        }
    }

    fun moveToState(newState: Lifecycle.State) {
        // Steps one event at a time until the requested state is reached
        while (currentState != newState) {
            // Example: going from RESUMED to CREATED dispatches ON_PAUSE (to STARTED) and then
            // ON_STOP (to CREATED).
            when {
                currentState < newState -> {
                    Lifecycle.Event.upFrom(currentState)?.let(::dispatchEvent)
                }
                currentState > newState -> {
                    Lifecycle.Event.downFrom(currentState)?.let(::dispatchEvent)
                }
            }
        }
    }

    private fun dispatchEvent(event: Lifecycle.Event) {
        Logger2.d(logTag, event.name)
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            Lifecycle.Event.ON_ANY -> Unit
        }
        // Updated after the callback, so a callback that reads currentState still sees the
        // previous state.
        currentState = event.targetState
    }
}
