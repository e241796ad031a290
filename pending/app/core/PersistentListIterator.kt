/*
 * Walks a PersistentVectorBuilder in both directions and edits it through the cursor. Indices
 * below tailOffset come from a TrieIterator over the vector's root and the rest come straight from
 * the tail array; with no root, every read uses the tail. Each method first compares its saved
 * modCount with the vector's, and each edit afterward resyncs size, modCount and the trie
 * position.
 */
package app.core

import kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/** Implementation of [MutableListIterator] for [PersistentVectorBuilder]. */
internal class PersistentListIterator<T>(
    private val vector: PersistentVectorBuilder<T>,
    index: Int
) : ListIteratorBase<T>(index, vector.size), MutableListIterator<T> {

    private var trieIterator: TrieIterator<T>? = null
    private var modCount = vector.getModCount()
    private var lastIndex = -1

    init {
        updateRoot()
    }

    private fun checkForComodification() {
        if (modCount != vector.getModCount()) throw ConcurrentModificationException()
    }

    override fun add(element: T) {
        checkForComodification()
        vector.add(index, element)
        // The cursor moves past the inserted element, and the reset clears lastIndex, so remove()
        // or set() must wait for another next() or previous().
        index++
        resetIterator()
    }

    private fun resetIterator() {
        size = vector.size
        modCount = vector.getModCount()
        lastIndex = -1
        updateRoot()
    }

    private fun updateRoot() {
        val root = vector.root
        if (root == null) {
            trieIterator = null
            return
        }
        // Elements below this offset live in the trie, the rest in the tail.
        val tailOffset = (vector.size - 1) and 0x1f.inv()
        val maxSize = index.coerceAtMost(tailOffset)
        val rootShift = vector.rootShift

        trieIterator.let {
            if (it == null) {
                trieIterator = TrieIterator(root, maxSize, tailOffset, rootShift / 5 + 1)
            } else {
                // Each level consumes 5 bits of the index, so rootShift 5 gives height 2.
                val height = rootShift / 5 + 1
                it.index = maxSize
                it.tailOffset = tailOffset
                it.height = height
                if (it.path.size < height) {
                    it.path = arrayOfNulls(height)
                }
                it.path[0] = root
                val isAtTail = maxSize == tailOffset
                it.isAtTail = isAtTail
                // No trie element exists at tailOffset, so when the cursor is there the path is
                // filled for tailOffset - 1, the last trie index.
                it.fillPath(maxSize - if (isAtTail) 1 else 0, 1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()
        lastIndex = index
        val it = trieIterator
        return if (it == null) vector.tail[index++] as T else {
            if (it.hasNext()) {
                index++
                it.next()
            } else {
                // Once the trie is exhausted, reads shift into the tail: index 66 with tailOffset
                // 64 reads tail[2].
                vector.tail[index++ - it.tailOffset] as T
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()
        lastIndex = index - 1
        val it = trieIterator
        return if (it == null) vector.tail[--index] as T else {
            // Only positions above tailOffset step back into the tail; at tailOffset itself the
            // previous element is the trie's last.
            if (index > it.tailOffset) {
                vector.tail[--index - it.tailOffset] as T
            } else {
                index--
                it.previous()
            }
        }
    }

    override fun remove() {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()
        vector.removeAt(lastIndex)
        // After next() the removed element sat before the cursor, so the cursor steps back; after
        // previous() lastIndex equals index and the cursor stays.
        if (lastIndex < index) index = lastIndex
        resetIterator()
    }

    override fun set(element: T) {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()
        vector.set(lastIndex, element)
        // Taking the new count keeps this iterator's own write from tripping the next check;
        // lastIndex stays set, so set() can repeat.
        modCount = vector.getModCount()
        updateRoot()
    }
}
