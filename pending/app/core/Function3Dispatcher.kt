/*
 * Forwards three untyped arguments to an event callback, with the casts chosen by kind.
 */
package app.core

/** A three-argument callback whose behaviour is selected by [kind]. */
class Function3Dispatcher(
        val kind: Int,
) : Function3<Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // Kind 0 ignores its arguments. Kind 1 expects a StateChangeEvent, and any other kind
        // expects a ValueChangeEvent. Either event's callback gets the new value before the old
        // one, and mismatched types throw ClassCastException.
        when (kind) {
            0 -> Unit
            1 -> {
                val event = p1 as StateChangeEvent
                val newState = p2 as StateSnapshot
                val oldState = p3 as StateSnapshot
                event.callback(newState.value, oldState.value)
            }
            else -> {
                val event = p1 as ValueChangeEvent
                val newState = p2 as ValueSnapshot
                val oldState = p3 as ValueSnapshot
                event.callback(newState.value, oldState.value)
            }
        }
    }
}
