/*
 * Drops the last element when there are at least two, and otherwise returns the input unchanged.
 */
package app.core

object StackTrimmer2 : (List<Any?>) -> List<Any?> {
    override fun invoke(stack: List<Any?>) = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1) ?: stack
}
