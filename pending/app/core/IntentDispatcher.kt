/*
 * Forwards every dispatched intent unchanged to the MessageDispatcher stored by setCallbacks, so
 * setCallbacks must run before the first dispatch.
 */
package app.core

import com.arkivanov.mvikotlin.core.utils.internal.atomic

class IntentDispatcher : AutoLoginStore {
    val callbacksRef = atomic<MessageDispatcher?>(null)

    override fun setCallbacks(callbacks: MessageDispatcher) {
        callbacksRef.initialize(callbacks)
    }

    /**
     * Takes Nothing, so it can never be called.
     */
    override fun handleAction(action: Nothing) {}

    override fun dispatch(intent: Any) {
        val callbacks = callbacksRef.requireValue()
        callbacks.sendMessage(intent)
    }

    override fun dispose() {}
}
