/*
 * Moves forward and backward over a b list and edits it through the MutableListIterator
 * operations. Positions below the tail offset are served by a TrieIterator built on f, and
 * positions from the tail offset up are read by indexing g. When f is null, every position is read
 * from g. Each operation first compares expectedModCount with list.d(). Each add, remove or set
 * refreshes that count and rebuilds the trie cursor, so the iterator stays usable after its own
 * edits.
 */
package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.b
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

public class PersistentListIterator2<T>(
    private val list: b<T>,
    index: Int,
) : AbstractListIterator<T>(index, list.size), MutableListIterator<T> {

    /**
     * A mismatch with list.d() means the list changed by some other path, and
     * checkForComodification then throws ConcurrentModificationException.
     */
    private var expectedModCount = list.d()

    /**
     * Index of the element last returned by next or previous, or -1 when there is none. remove and
     * set throw IllegalStateException at -1, and add and remove reset it so neither can act twice
     * on a stale element.
     */
    private var lastIndex: Int = -1

    private var trieIterator: TrieIterator<T>? = null

    init {
        resetTrieIterator()
    }

    private fun checkForComodification() {
        if (expectedModCount != list.d()) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: T) {
        checkForComodification()

        list.add(index, element)
        index++
        size = list.size
        expectedModCount = list.d()
        lastIndex = -1
        resetTrieIterator()
    }

    private fun resetTrieIterator() {
        val root = list.f
        if (root == null) {
            trieIterator = null
            return
        }
        // Start of the tail: (size - 1) rounded down to a multiple of 32.
        val tailOffset = (list.size - 1) and 0x1f.inv()
        // The trie cursor is clamped to the tail offset. With 70 elements tailOffset is 64, so an
        // iterator at index 66 puts the trie cursor at 64 and next reads g directly.
        val maxSize = index.coerceAtMost(tailOffset)
        val depth = list.d / 5 + 1

        val iter = trieIterator
        if (iter == null) {
            trieIterator = TrieIterator(root, maxSize, tailOffset, depth)
        } else {
            iter.index = maxSize
            iter.tailOffset = tailOffset
            iter.depth = depth
            if (iter.path.size < depth) iter.path = arrayOfNulls(depth)
            iter.path[0] = root
            iter.isAtEnd = (maxSize == tailOffset)
            iter.fillPath(maxSize - if (iter.isAtEnd) 1 else 0, 1)
        }
    }

    override fun next(): T {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()

        lastIndex = index
        val iter = trieIterator
        val array = list

        // With a trie, the trie supplies elements until it is exhausted and the rest come from g
        // shifted by tailOffset. For example, index 66 with tailOffset 64 reads g[2].
        return if (iter == null) {
            val result = array.g[index] as T
            index++
            result
        } else {
            if (iter.hasNext()) {
                index++
                iter.next()
            } else {
                val result = array.g[index - iter.tailOffset] as T
                index++
                result
            }
        }
    }

    override fun previous(): T {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()

        lastIndex = index - 1

        val iter = trieIterator
        val array = list

        return if (iter == null) {
            val result = array.g[index - 1] as T
            index--
            result
        } else {
            val tailOffset = iter.tailOffset
            // Positions above tailOffset step back within g, while at or below it the trie cursor
            // steps back.
            if (index > tailOffset) {
                val result = array.g[index - 1 - tailOffset] as T
                index--
                result
            } else {
                index--
                iter.previous()
            }
        }
    }

    override fun remove() {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()
        list.removeAt(lastIndex)
        // Removing an element before the cursor moves the cursor back to it.
        if (lastIndex < index) index = lastIndex
        size = list.size
        expectedModCount = list.d()
        lastIndex = -1
        resetTrieIterator()
    }

    override fun set(element: T) {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()
        // set leaves index, size and lastIndex unchanged, so it may be called again on the same
        // element. The trie cursor is still rebuilt.
        list[lastIndex] = element
        expectedModCount = list.d()
        resetTrieIterator()
    }
}
