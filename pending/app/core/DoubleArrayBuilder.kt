/*
 * Keeps doubles in a growable buffer that at least doubles when grown; buffer must be set before
 * use, and toArray copies only the first count values.
 */
package app.core

class DoubleArrayBuilder() : ArrayBuilder() {
  lateinit var buffer: DoubleArray

  var count: Int = 0

  override fun toArray(): Any = buffer.copyOf(count)

  override fun ensureCapacity(newSize: Int): Unit {
    if (buffer.size < newSize) {
      buffer = buffer.copyOf(newSize.coerceAtLeast(buffer.size * 2))
    }
  }

  override fun getSize(): Int = count
}
