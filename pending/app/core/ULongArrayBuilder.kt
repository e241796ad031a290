/*
 * Accumulates ULongs in a growable array and builds a copy trimmed to size.
 */
package app.core

internal class ULongArrayBuilder : ArrayBuilder<ULongArray>() {
    var data: ULongArray = ULongArray(0)

    var size: Int = 0

    override fun size(): Int = size

    override fun build(): ULongArray = data.copyOf(size)

    override fun ensureCapacity(index: Int) {
        if (data.size < index) {
            // Growth is at least double: capacity 4 needing 5 becomes 8.
            data = data.copyOf(index.coerceAtLeast(data.size * 2))
        }
    }
}
