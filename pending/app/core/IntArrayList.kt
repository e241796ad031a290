/*
 * Keeps a growable list of ints in the inherited data array, whose first size slots are in use.
 * add grows the array through ensureCapacity first; removals shift later values left.
 */
package app.core

import kotlin.math.max

class IntArrayList(initialCapacity: Int = 16) : AbstractIntList() {

    init {
        // A zero capacity starts from the empty constant, so the first add grows it.
        data = if (initialCapacity == 0) PathMeasure.EMPTY_INT_ARRAY else IntArray(initialCapacity)
    }

    fun add(value: Int) {
        ensureCapacity(this.size + 1)
        this.data[this.size] = value
        this.size++
    }

    /**
     * Only the first match is removed; no match changes nothing.
     */
    fun remove(value: Int) {
        val dArr = this.data
        val s = this.size
        var i = 0
        while (true) {
            if (i >= s) {
                i = -1
                break
            } else if (value == dArr[i]) {
                break
            } else {
                i++
            }
        }
        if (i >= 0) {
            removeAt(i)
        }
    }

    fun removeAt(index: Int): Int {
        if (index < 0 || index >= this.size) {
            ThrowHelpers.throwIndexError("Index must be between 0 and size")
        } else {
            val dArr = this.data
            val result = dArr[index]
            if (index != this.size - 1) {
                // shift the tail one slot to the left over the removed element
                dArr.copyInto(dArr, index, index + 1, this.size)
            }
            this.size--
            return result
        }
    }

    fun set(index: Int, value: Int) {
        if (index < 0 || index >= this.size) {
            ThrowHelpers.throwIndexError("Index must be between 0 and size")
        } else {
            val dArr = this.data
            val i = dArr[index]
            dArr[index] = value
        }
    }

    fun ensureCapacity(minCapacity: Int) {
        val dArr = this.data
        if (dArr.size < minCapacity) {
            // Grows to half again or to minCapacity, whichever is larger: 16 slots needing 17
            // become 24; 1 slot gives 1 * 3 / 2 = 1, so minCapacity wins.
            this.data = dArr.copyOf(max(minCapacity, dArr.size * 3 / 2))
        }
    }
}
