/*
 * Immutable list kept in a single array of at most 32 elements. Every change copies that array
 * into a new instance and leaves the current one untouched. A change that would need more than 32
 * slots turns into a PersistentVector: this array becomes its root, and a new 32-slot tail takes
 * the overflow. Removing the last element returns the shared EMPTY instance.
 */
package app.core

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder

/**
 * The array belongs to this instance. Writes only go into fresh copies, before the new instance is
 * returned.
 */
class ImmutableLeafList<E>(private val elements: Array<Any?>): AbstractPersistentList<E>(), SliceableList<E> {
    override val size: Int
        get() = elements.size

    @Suppress("UNCHECKED_CAST")
    override operator fun get(index: Int): E {
        checkElementIndex(index, size)
        return elements[index] as E
    }

    override fun indexOf(element: E): Int = elements.indexOf(element)

    override fun lastIndexOf(element: E): Int = elements.lastIndexOf(element)

    /**
     * With fewer than 32 elements, the array is copied one slot longer and the element goes into
     * the new last slot; for example, size 3 gives a length-4 array with the element at index 3.
     */
    override fun add(element: E): PersistentList<E> {
        val size = this.size
        return if (size < 32) {
            ImmutableLeafList<E>(elements.copyOf(size + 1)).also { it.elements[size] = element }
        }
        else {
            // the full leaf becomes the root of a vector whose new tail holds the element
            PersistentVector<E>(elements, arrayOfNulls<Any?>(32).also { it[0] = element }, size + 1, 0)
        }
    }

    override fun add(index: Int, element: E): PersistentList<E> {
        checkPositionIndex(index, size)
        if (index == size) return add(element)

        val size = this.size
        return if (size < 32) {
            val elements = arrayOfNulls<Any?>(size + 1).apply {
                this@ImmutableLeafList.elements.copyInto(this, endIndex = index)
                this@ImmutableLeafList.elements.copyInto(this, index + 1, index, size)
                this[index] = element
            }
            ImmutableLeafList<E>(elements)
        }
        else {
            // A full leaf keeps 32 slots, so inserting at index 5 shifts elements 5..30 to 6..31,
            // and the old element 31 is pushed out into tail slot 0 of a vector of size 33.
            val elements: Array<Any?> = elements.copyOf(elements.size)
            elements.copyInto(elements, index + 1, index, size - 1)
            elements[index] = element
            val trailingElement = this.elements[this.elements.size - 1]
            PersistentVector<E>(elements, arrayOfNulls<Any?>(32).also { it[0] = trailingElement }, size + 1, 0)
        }
    }

    override fun set(index: Int, element: E): PersistentList<E> {
        checkElementIndex(index, size)
        // The whole array is copied even when the element at index is unchanged.
        return ImmutableLeafList<E>(elements.copyOf(elements.size)).also { it.elements[index] = element }
    }

    override fun removeAt(index: Int): PersistentList<E> {
        checkElementIndex(index, size)
        return when {
            size == 1 -> {
                // A one-element list shrinks to the shared EMPTY instance, not to a new empty
                // array.
                EMPTY
            }
            else -> {
                val newSize = size - 1
                // copyOf keeps the prefix and copyInto shifts the rest down by one; for example,
                // removing index 1 from [a,b,c,d] takes [a,b,c] and copies c,d over positions
                // 1..2, giving [a,c,d].
                val newElements = elements.copyOf(newSize).also { elements.copyInto(it, index, index + 1, size) }
                ImmutableLeafList<E>(newElements)
            }
        }
    }

    override fun addAll(collection: Collection<E>): PersistentList<E> {
        return when {
            // An empty collection still takes this branch and returns a new list equal to this
            // one.
            size + collection.size <= 32 -> {
                val newElements = elements.copyOf(size + collection.size)
                var i = size
                for (e in collection) {
                    newElements[i++] = e
                }

                ImmutableLeafList<E>(newElements)
            }
            else -> {
                builder().apply { addAll(collection) }.build()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeIf(predicate: (E) -> Boolean): PersistentList<E> {
        // destinationIndex is the read position and sourceIndex the write position. sourceIndex
        // starts at size, so a list with no matches returns this instance unchanged.
        var destinationIndex = 0
        var sourceIndex = this.size
        val size = size
        var elementRemoved = false
        var newElements = elements

        while (destinationIndex < size) {
            val element = elements[destinationIndex++]
            if (predicate(element as E)) {
                if (!elementRemoved) {
                    // The copy is made only at the first match, and writing starts at that match's
                    // slot; for example, removing b and d from [a,b,c,d] writes c at index 1 and
                    // yields [a,c].
                    newElements = elements.copyOf(elements.size)
                    elementRemoved = true
                    sourceIndex = destinationIndex - 1
                }
            }
            else {
                if (elementRemoved) {
                    newElements[sourceIndex++] = element
                }
            }
        }

        return when {
            sourceIndex == size -> this
            // When every element matches, sourceIndex stays 0 after the first match, so the result
            // is EMPTY.
            sourceIndex == 0 -> EMPTY
            else -> ImmutableLeafList<E>(newElements.copyOfRange(0, sourceIndex))
        }
    }

    override fun listIterator(index: Int): ListIterator<E> {
        // index may equal size, which starts the iterator past the last element.
        checkPositionIndex(index, size)
        return ImmutableListIterator(index, size, elements)
    }

    /**
     * The builder is seeded with this list and its array and has no root, so further edits go
     * through the builder, not this instance.
     */
    override fun builder(): PersistentVectorBuilder<E> = PersistentVectorBuilder(this, null, elements, 0)

    companion object {
        val EMPTY: PersistentList<Nothing> = ImmutableLeafList<Nothing>(emptyArray<Any?>())
    }
}
