package app.core

/**
 * A pool for reusing byte and char arrays, bounded by [PoolLimits.maxTotal].
 */
abstract class BufferPool(n: Int) {
    /**
     * Tracks the pooled total. Byte arrays count half their length and char arrays their full
     * length, and obtain subtracts the same amount.
     */
    @JvmField
    var pooledSize: Int = 0

    @JvmField
    val buffers: Any? = if (n == 2) null else ArrayDeque<Any?>()

    fun recycleBytes(bytes: ByteArray) {
        synchronized(this) {
            val size = pooledSize
            // An array that would bring the total up to the limit is dropped instead of pooled.
            if (bytes.size + size < PoolLimits.maxTotal) {
                pooledSize = size + bytes.size / 2
                @Suppress("UNCHECKED_CAST")
                (buffers as ArrayDeque<Any?>).addLast(bytes)
            }
        }
    }

    fun recycleChars(chars: CharArray) {
        synchronized(this) {
            val size = pooledSize
            if (chars.size + size < PoolLimits.maxTotal) {
                pooledSize = size + chars.size
                @Suppress("UNCHECKED_CAST")
                (buffers as ArrayDeque<Any?>).addLast(chars)
            }
        }
    }

    /**
     * Returns the most recently pooled array of the requested type whatever its length. n only
     * sizes a new array when the pool holds none of that type.
     */
    fun obtainBytes(n: Int): ByteArray {
        val bytes = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val deque = buffers as ArrayDeque<Any?>
            val i = deque.indexOfLast { it is ByteArray }
            val pooled = if (i >= 0) deque.removeAt(i) as ByteArray else null
            if (pooled != null) {
                pooledSize -= pooled.size / 2
            }
            pooled
        }
        return bytes ?: ByteArray(n)
    }

    fun obtainChars(n: Int): CharArray {
        val chars = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val deque = buffers as ArrayDeque<Any?>
            val i = deque.indexOfLast { it is CharArray }
            val pooled = if (i >= 0) deque.removeAt(i) as CharArray else null
            if (pooled != null) {
                pooledSize -= pooled.size
            }
            pooled
        }
        return chars ?: CharArray(n)
    }
}
