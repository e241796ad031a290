/*
 * Collects shorts in a growable buffer; build returns a copy trimmed to position, and capacity
 * grows to at least double the current size.
 */
package app.core

public class ShortArrayBuilder internal constructor() : ArrayBuilder<ShortArray>() {
    @PublishedApi
    internal lateinit var buffer: ShortArray

    internal var position: Int = 0

    override fun build(): ShortArray {
        val result = buffer.copyOf(position)
        return result
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            buffer = buffer.copyOf(capacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun getSize(): Int = position
}
