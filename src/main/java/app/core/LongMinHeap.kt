/*
 * Binary min-heap of Long keys where each push returns a stable integer handle. keys and values
 * hold each slot's key and handle, indexes maps handles to slots, and free handles form a list
 * threaded through indexes from freeHead. All three arrays must be set before the first push.
 */
package app.core

internal class LongMinHeap {
    var size = 0
    lateinit var keys: LongArray
    lateinit var values: IntArray
    lateinit var indexes: IntArray
    var freeHead = 0

    fun push(key: Long): Int {
        if (size + 1 > keys.size) {
            val newKeys = LongArray(keys.size * 2)
            val newValues = IntArray(keys.size * 2)
            keys.copyInto(newKeys)
            values.copyInto(newValues)
            keys = newKeys
            values = newValues
        }

        val slot = size++

        if (freeHead >= indexes.size) {
            // New cells start as i+1, so each points to the next and extends the free list;
            // copyInto then restores the old cells.
            val newIndexes = IntArray(indexes.size * 2) { it + 1 }
            indexes.copyInto(newIndexes)
            indexes = newIndexes
        }

        val handle = freeHead
        // Pops the free list, since the handle's cell holds the next free handle.
        freeHead = indexes[handle]

        keys[slot] = key
        values[slot] = handle
        indexes[handle] = slot

        var i = slot
        while (i > 0) {
            // Parent slot: slot 4 gives (5 ushr 1) - 1 = 1, and slot 2 gives 0.
            val parent = ((i + 1) ushr 1) - 1
            // Sifting up stops at a parent with an equal or smaller key, so equal keys are not
            // reordered.
            if (keys[parent] <= key) break
            swap(parent, i)
            i = parent
        }

        return handle
    }

    fun swap(
        i: Int,
        j: Int
    ) {
        val keys = this.keys
        val values = this.values
        val indexes = this.indexes

        val k = keys[i]
        keys[i] = keys[j]
        keys[j] = k

        val v = values[i]
        values[i] = values[j]
        values[j] = v

        indexes[values[i]] = i   // ← гарантирует инвариант
        indexes[values[j]] = j
    }
}
