/*
 * A read-only window of count elements over source, starting at offset, with no copying.
 */
package app.core

class SubListView(
    val source: ReadOnlyList<*>,
    val offset: Int,
    toIndex: Int
) : AbstractList<Any?>(), ReadOnlyList<Any?> {
    val count = toIndex - offset

    override fun get(index: Int): Any? {
        checkElementIndex(index, count)
        return source[index + offset]
    }

    override val size: Int get() = count

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        checkBounds(fromIndex, toIndex, count)

        // Nested views point straight at source. For example, offset 2 with subList(1, 3) gives
        // offset 3 and toIndex 5.
        return SubListView(
            source = source,
            offset = offset + fromIndex,
            toIndex = offset + toIndex
        )
    }

    init {
        // Runs after count is set and rejects ranges outside source.
        checkBounds(offset, toIndex, source.size)
    }
}
