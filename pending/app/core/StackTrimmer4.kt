/*
 * Function object over a stack list: a list with more than one entry is passed to j, and a shorter
 * list is returned unchanged.
 */
package app.core

object StackTrimmer4 : (kotlin.collections.List<Any?>) -> kotlin.collections.List<Any?>{
    override fun invoke(stack: kotlin.collections.List<Any?>): kotlin.collections.List<Any?>
    {
        return stack.takeIf {
            it.size > 1
        }?.let {
            it.j()
        } ?: stack
    }

}
