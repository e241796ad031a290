/*
 * Takes a list; when it has more than one element, returns CollectionsKt.j's result unless that is
 * null. Otherwise, including for empty and single-element lists, returns the list unchanged.
 */
package app.core

import kotlin.collections.CollectionsKt

object ListStackTransform : Function1<Any?, Any?> {
    override operator fun invoke(stack: Any?): Any? {
        var list = stack as List<*>
        val poppable = if (list.size > 1) list else null
        if (poppable != null) {
            val popped = CollectionsKt.j(poppable)
            if (popped != null) {
                list = popped
            }
        }
        return list
    }
}
