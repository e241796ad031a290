/*
 * For example, [a, b] becomes [a], while [a] and [] come back as given.
 */
package app.core

object StackTrimmerAlt : (List<Any?>) -> List<Any?> {
    override fun invoke(stack: List<Any?>) = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1) ?: stack
}
