package app.core

/**
 * An iterator over a sub-tree of the trie structure. Upon creation the iterator
 * tracks the path to the element at [index].
 *
 * @param root The node of the tree to iterate over.
 * @param index The index of the first element to be returned by the iterator.
 * @param size The number of elements in the trie.
 * @param depth The depth of the tree rooted at [root].
 */
internal class TrieIterator<out T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private var depth: Int
) : TrieIteratorBase<T>(index, size) {
    /**
     * path[i] is the node at level i, and path[depth - 1] is the leaf holding the current element.
     */
    private var path = arrayOfNulls<Any?>(depth)
    private var isAtEnd = false

    init {
        // At the end, the path is built for the last element, so previous() needs no realignment.
        isAtEnd = (index == size)
        path[0] = root
        fillPath(index - if (isAtEnd) 1 else 0, 1)
    }

    /**
     * An element that would be returned by a call to [next].
     */
    fun currentElement(): T {
        // The low 5 bits select the slot in a 32-wide leaf.
        val index = index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[depth - 1] as Array<T>)[index]
    }

    /** Fills-in the buffer cache that holds the path to the traversal
     * root stating on the given tree level.
     */
    private fun fillPath(index: Int, level: Int) {
        // Each level uses five index bits. With depth 3, filling from level 1 uses shift 10, then
        // 5.
        var shift = 5 * (depth - level)
        for (i in level until depth) {
            @Suppress("UNCHECKED_CAST")
            path[i] = (path[i - 1] as Array<Any?>)[indexAt(index, shift)]
            shift -= 5
        }
    }

    /** Fixes-up the buffer cache that holds the path to the traversal
     * root so that it points to the traversal root from the level where
     * the current path is differ from the correct path to a possible
     * traversal root at that level.
     */
    private fun alignPath(indexDiff: Int) {
        var indexDiffShift = 0
        // Counts the trailing 5-bit groups equal to indexDiff: 0 after stepping forward, 31 after
        // stepping back. Each such group means that level rolled over.
        while (indexAt(index, indexDiffShift) == indexDiff) {
            indexDiffShift += 5
        }
        if (indexDiffShift > 0) {
            // Refills from level depth minus the number of rolled-over groups. The upper levels
            // stay as they are.
            fillPath(index, depth - 1 - indexDiffShift / 5 + 1)
        }
    }

    /**
     * Returns the current element and moves forward; the path is realigned
     * unless the end is reached.
     */
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement()
        index++
        if (index == size) {
            isAtEnd = true
            return result
        }
        alignPath(0)
        return result
    }

    /**
     * Moves backward and returns the element there; the path is realigned
     * unless the iterator stood at the end.
     */
    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (isAtEnd) {
            isAtEnd = false
        } else {
            // At the end, the path already points at the last element, so nothing is realigned.
            alignPath(31)
        }
        return currentElement()
    }
}
