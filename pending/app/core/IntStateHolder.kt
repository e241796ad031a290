package app.core

/**
 * Int state whose value is read and written through the runtime's int state implementation.
 */
interface IntStateHolder : ComposeState, MutableState<Int> {

    /**
     * Implementers must also be androidx.compose.runtime.p0, or both accessors throw
     * ClassCastException.
     */
    override var value: Int
        get() = (this as androidx.compose.runtime.p0).j()
        set(value) {
            (this as androidx.compose.runtime.p0).l(value)
        }
}
