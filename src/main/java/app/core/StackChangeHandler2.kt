/*
 * Dispatches a stack-change callback by the kind fixed at construction. Only kinds 12, 20, 24 and
 * 27 reach onStackChanged, and both arguments are cast to List, which throws when either one is
 * null or is not a List.
 */
package app.core

class StackChangeHandler2(val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(newStack: Any?, oldStack: Any?) {
        when (kind) {
            12, 20, 24, 27 -> onStackChanged(newStack as List<*>, oldStack as List<*>)
        }
    }

    fun onStackChanged(newStack: List<*>, oldStack: List<*>) {
        when (kind) {
            12, 20, 24 -> {}
            else -> {
                newStack.size
                oldStack.size
            }
        }
    }
}
