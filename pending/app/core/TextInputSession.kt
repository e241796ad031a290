package app.core

/**
 * Several sessions can share one SessionHolder. A replaced session keeps its listener but stops
 * delivering to it.
 */
class TextInputSession(
    val sessionRef: SessionHolder,
    val listener: TextInputListener
) {
    fun notifyChange(oldValue: androidx.compose.ui.text.input.d, newValue: androidx.compose.ui.text.input.d) {
        // Only the currently active session forwards state changes.
        if (sessionRef.ref.get() == this) {
            listener.onStateChange(oldValue, newValue)
        }
    }
}
