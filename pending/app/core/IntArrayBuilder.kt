/*
 * Growable IntArray where count marks the filled prefix; toArray copies just that prefix, and
 * ensureCapacity grows the buffer to at least double its size.
 */
package app.core

class IntArrayBuilder : ArrayBuilder() {
    var count = 0
    lateinit var buffer: IntArray

    override fun size(): Int = count

    override fun toArray(): Any {
        return buffer.copyOf(newSize = count)
    }

    /**
     * buffer must be set first; with size 4, required 5 gives 8 and required 20 gives 20.
     */
    override fun ensureCapacity(required: Int) {
        if (buffer.size < required) {
            buffer = buffer.copyOf(
                newSize = required.coerceAtLeast(minimumValue = buffer.size * 2)
            )
        }
    }
}
