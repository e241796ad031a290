/*
 * Function object whose kind picks the behaviour: 0 and 1 do nothing.
 */
package app.core

class StackDiffCallback(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        // kind selects which of the merged callbacks runs
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> {
                // For other kinds, a null or non-list argument makes these casts throw.
                val newStack = first as List<*>
                val oldStack = second as List<*>
                newStack.size
                oldStack.size
            }
        }
    }
}
