/*
 * Returns lists of size 0 or 1 unchanged; longer ones pass through j, falling back to the input if
 * that gives null.
 */
package app.core

object StackTrimmer3 : Function1<List<Any?>, List<Any?>> {
    override fun invoke(stack: List<Any?>): List<Any?> {
        return stack.takeIf { it.size > 1 }?.j() ?: stack
    }
}
