/*
 * Sets up one bit per descriptor element: elements 0 to 63 go in headBits, and later elements go
 * in extraWords at 64 per word.
 */
package app.core

class SparseBitSet(val descriptor: SerialDescriptor, val readIfAbsent: Function2<*, *, *>) {
    var headBits: Long
    val extraWords: LongArray

    companion object {
        @JvmField
        val EMPTY_LONGS: LongArray = LongArray(0)
    }

    // Bits past the element count are pre-set so they never read as missing.
    init {
        val n = descriptor.elementsCount
        if (n <= 64) {
            headBits = if (n == 64) 0L else -1L shl n
            extraWords = EMPTY_LONGS
        } else {
            headBits = 0L
            val tailBitCount = n - 1
            val tailWordCount = tailBitCount ushr 6
            extraWords = LongArray(tailWordCount)
            if ((n and 63) != 0) {
                // Long shifts use only the low six bits of the count. So n = 100 gives one word
                // shifted by 36, which leaves only the bits for elements 64 to 99 clear.
                extraWords[extraWords.lastIndex] = -1L shl n
            }
        }
    }
}
