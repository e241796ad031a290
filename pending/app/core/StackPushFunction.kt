/*
 * For the kinds listed in invoke, returns the input list with value appended; all other kinds
 * ignore the input and return value.
 */
package app.core

import kotlin.collections.plus

public class StackPushFunction(
    public val value: Any,
    public val kind: Int,
) : (Any?) -> Any? {
    private fun pushUnique(list: List<Any>): List<Any> = when (kind) {
        5, 6, 7 -> list.j() + value
        else -> {
            // Drops every entry whose runtime class is exactly value's before appending, so [A1,
            // B, A2] with value A3 gives [B, A3].
            val result = ListOutlines.newCheckedList(list, "stack")
            for (item in list) {
                if (item.javaClass != value.javaClass) result.add(item)
            }
            result + value
        }
    }

    override fun invoke(list: Any?): Any? = when (kind) {
        3, 5, 6, 7, 8, 14, 15, 16, 17, 18, 22, 23, 24 -> pushUnique(list as List<Any>)
        else -> value
    }
}
