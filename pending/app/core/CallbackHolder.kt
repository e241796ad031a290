package app.core

/**
 * Holds a callback implementation, exposed as Callback, with enabled fixed at true.
 */
class CallbackHolder(callback: CallbackImpl) {
    val callback: Callback = callback
    val enabled = true
}
