/*
 * Acts as a two-argument callback whose behaviour is chosen by variant. For variants 0, 4, 5, 6,
 * 11, 12, 19, 20, 25 and 28, invoke casts both arguments to lists and forwards them to
 * onStacksChanged, so non-list arguments throw. Every other variant does nothing.
 */
package app.core

/**
 * Stack change callback; [variant] selects which of the combined handlers runs.
 */
class StackChangeHandler(val variant: Int) : Function2<Any?, Any?, Unit> {

    fun onStacksChanged(newStack: List<*>, oldStack: List<*>) {
        when (variant) {
            0, 11, 12, 25 -> {
                newStack.size
                oldStack.size
            }
            else -> Unit
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0, 4, 5, 6, 11, 12, 19, 20, 25, 28 -> onStacksChanged(p1 as List<*>, p2 as List<*>)
            else -> Unit
        }
    }
}
