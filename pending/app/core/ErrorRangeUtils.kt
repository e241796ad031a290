/*
 * Builds an IntArrayList that holds the given ints in argument order. of sizes the list to the
 * argument count and ensures capacity. It then copies the varargs in after the current size and
 * raises size by the count, so no arguments give an empty list.
 */
package app.core

object ErrorRangeUtils {
    init {
        // Makes sure EmptyGroups is initialized together with this object
        EmptyGroups.array
    }

    fun of(vararg elements: Int): IntArrayList {
        val list = IntArrayList(elements.size)

        if (list.size >= 0 && list.size <= list.size) {
            if (elements.size != 0) {
                list.ensureCapacity(list.size + elements.size)
                val content = list.content
                val index = list.size
                if (index != list.size) {
                    list.content.copyInto(content, index + elements.size, index, list.size)
                }
                elements.copyInto(content, index, 0, 0 + elements.size)
                list.size += elements.size
            }
            return list
        }
        PainterResources.throwIndexOutOfBounds("")
    }
}
