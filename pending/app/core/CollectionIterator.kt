/*
 * Walks an indexed map's keys or values, or an indexed set's elements, by position, and can remove
 * the last one returned in place; every subclass must be a CollectionElementIterator, whose source
 * and mode choose what is read.
 */
package app.core

import java.util.NoSuchElementException

abstract class CollectionIterator(private var size: Int) : MutableIterator<Any?> {
    private var index = 0
    private var canRemove = false

    override fun hasNext(): Boolean = index < size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val iterator = this as CollectionElementIterator
        val source = iterator.source
        // mode 0 iterates map keys, mode 1 map values, anything else set elements
        val result = when (iterator.mode) {
            0 -> (source as IndexedMap<*, *>).keyAt(index)
            1 -> (source as IndexedMap<*, *>).valueAt(index)
            else -> (source as IndexedSet<*>).array[index]
        }
        index++
        canRemove = true
        return result
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException("Call next() before removing an element.")
        // Step back to the just-returned slot; after removal the next element shifts into it, so
        // next() reads the same index again.
        index--
        val iterator = this as CollectionElementIterator
        val source = iterator.source
        when (iterator.mode) {
            0 -> (source as IndexedMap<*, *>).removeAt(index)
            1 -> (source as IndexedMap<*, *>).removeAt(index)
            else -> (source as IndexedSet<*>).removeAt(index)
        }
        size--
        canRemove = false
    }
}
