/*
 * A stack item that records a destroyed entry by its configuration and key.
 */
package app.core

data class DestroyedRecord(
    override val configuration: Any,
    override val key: Any,
) : StackItem() {
    override fun toString(): String = "Destroyed(configuration=$configuration, key=$key)"
}
