package app.core

/**
 * Every helper returns a new array and leaves the receiver unchanged. extractBits yields 0..31;
 * for example, 0x3E0.extractBits(5) = 31.
 */
internal object ArrayOps {
    // Insert key-value pair at index, shifting subsequent elements
    inline fun Array<Any?>.insertPair(index: Int, key: Any?, value: Any?): Array<Any?> {
        // Pairs are stored as adjacent key and value slots. For example, size 4 with index 2 gives
        // [a, b, key, value, c, d].
        val newSize = size + 2
        @Suppress("UNCHECKED_CAST")
        val s = arrayOfNulls<Any?>(newSize)
        copyInto(s, destinationOffset = 0, startIndex = 0, endIndex = index)
        copyInto(s, destinationOffset = index + 2, startIndex = index, endIndex = size)
        s[index] = key
        s[index + 1] = value
        return s
    }

    // Remove key-value pair at index, collapsing elements
    inline fun Array<Any?>.removePair(index: Int): Array<Any?> {
        // index + 2 must not exceed size, or copyInto throws IndexOutOfBoundsException.
        val newSize = size - 2
        @Suppress("UNCHECKED_CAST")
        val s = arrayOfNulls<Any?>(newSize)
        copyInto(s, destinationOffset = 0, startIndex = 0, endIndex = index)
        copyInto(s, destinationOffset = index, startIndex = index + 2, endIndex = size)
        return s
    }

    // Remove single element at index, collapsing elements
    inline fun Array<Any?>.removeAt(index: Int): Array<Any?> {
        val newSize = size - 1
        @Suppress("UNCHECKED_CAST")
        val s = arrayOfNulls<Any?>(newSize)
        copyInto(s, destinationOffset = 0, startIndex = 0, endIndex = index)
        copyInto(s, destinationOffset = index, startIndex = index + 1, endIndex = size)
        return s
    }

    // Extract a 5-bit chunk from the int (shift and mask)
    inline fun Int.extractBits(shift: Int): Int = (this shr shift) and 0x1F
}
