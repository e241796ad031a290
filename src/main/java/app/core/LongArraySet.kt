package app.core

/**
 * Keeps distinct longs in the first size slots of a growable array, checking membership with a
 * linear scan. values must be assigned before any call. add grows the array when it is full, and
 * removeAt shifts later items left to keep the prefix packed.
 */
class LongArraySet {
    lateinit var values: LongArray
    var size = 0

    fun add(value: Long) {
        if (!contains(value)) {
            val index = size
            if (index >= values.size) {
                // The array at least doubles, so a full array of 4 grows to 8, and an empty array
                // grows to 1.
                values = values.copyOf(maxOf(index + 1, values.size * 2))
            }
            values[index] = value
            if (index >= size) size = index + 1
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    fun removeAt(index: Int) {
        if (index < size) {
            for (i in index until size - 1) {
                values[i] = values[i + 1]
            }
            size--
        }
    }
}
