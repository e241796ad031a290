/*
 * Walks a mutable list in both directions from a start index. index holds the position of the
 * element last passed going forward, and reversed records whether the last move was backward, so
 * that remove knows which element to delete.
 */
package app.core

internal class ListCursor(
    private val list: MutableList<Any?>,
    index: Int
) : MutableListIterator<Any?> {

    /**
     * Starts one before the given index, so the first next() returns list[index].
     */
    private var index = index - 1

    private var reversed = false

    override fun hasNext(): Boolean =
        index < list.size - 1

    override fun hasPrevious(): Boolean = index >= 0

    override fun next(): Any? =
        list[++index].also { reversed = false }

    override fun nextIndex(): Int = index + 1

    override fun previous(): Any? =
        list[index--].also { reversed = true }

    override fun previousIndex(): Int = index

    override fun add(element: Any?) {
        list.add(++index, element)
    }

    override fun remove() {
        // After previous(), index has already moved down, so the element just returned sits at
        // index + 1.
        list.removeAt(if (reversed) index + 1 else index)
        if (!reversed) index--
    }

    override fun set(element: Any?) {
        list[index] = element
    }
}
