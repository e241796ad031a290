/*
 * Collects bytes in a growable buffer, and build copies only the first position bytes, returned as
 * an unsigned byte array.
 */
package app.core

@OptIn(ExperimentalUnsignedTypes::class)
public class ByteArrayBuilder internal constructor() : ArrayBuilder<UByteArray>() {
    @PublishedApi
    internal lateinit var buffer: ByteArray

    internal var position: Int = 0

    override fun build(): UByteArray {
        val result = buffer.copyOf(position).asUByteArray()
        return result
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // Grows to at least double the current size: a size-8 buffer asked for capacity 10
            // becomes 16.
            buffer = buffer.copyOf(capacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun getSize(): Int = position
}
