/*
 * Wraps a ByteBuffer so that equality, hashing and text follow the buffer. It also copies byte
 * ranges between buffers and slices them. The Long-argument copy checks each value against Int
 * range before calling the Int copy. The Int copy uses one array copy when both buffers have
 * writable backing arrays, and positioned duplicates otherwise.
 */
package app.core

import java.nio.ByteBuffer
import java.nio.ByteOrder

class ByteBufferMemory(
  val byteBuffer: ByteBuffer
) {
  /**
   * For ByteBuffer, equality compares the remaining bytes, so the result can change when either
   * buffer's position or limit moves.
   */
  override operator fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is ByteBufferMemory -> false
    else -> byteBuffer == other.byteBuffer
  }

  override fun hashCode(): Int {
    return byteBuffer.hashCode()
  }

  override fun toString(): String {
    return "Memory(buffer=$byteBuffer)"
  }

  companion object {
    val EMPTY: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    fun copyBytes(
      source: ByteBuffer,
      destination: ByteBuffer,
      offset: Int,
      length: Int,
      destinationOffset: Int
    ): Unit {
      // arrayOffset is added on both sides because a buffer may begin partway into its backing
      // array.
      if (source.hasArray() && destination.hasArray() && !source.isReadOnly && !destination.isReadOnly) {
        System.arraycopy(source.array(), source.arrayOffset() + offset, destination.array(), destination.arrayOffset() +
            destinationOffset, length)
      } else {
        // The duplicates share content but have their own position and limit, so the callers'
        // buffers keep their positions. The limit caps the put at length bytes.
        val duplicate = source.duplicate()
        duplicate.position(offset)
        duplicate.limit(offset + length)
        val duplicate2 = destination.duplicate()
        duplicate2.position(destinationOffset)
        duplicate2.put(duplicate)
      }
    }

    fun copyBytesChecked(
      source: ByteBuffer,
      destination: ByteBuffer,
      offset: Long,
      length: Long,
      destinationOffset: Long
    ): Unit {
      // Each value must stay below 2147483647 before it is narrowed with toInt.
      if (offset >= 2147483647L) {
        ConversionErrors.failIntConversion(offset, "offset")
      }
      val i = offset.toInt()
      if (length >= 2147483647L) {
        ConversionErrors.failIntConversion(length, "length")
      }
      val i2 = length.toInt()
      if (destinationOffset >= 2147483647L) {
        ConversionErrors.failIntConversion(destinationOffset, "destinationOffset")
      }
      copyBytes(source, destination, i, i2, destinationOffset.toInt())
    }

    fun slice(
      buffer: ByteBuffer,
      offset: Int,
      length: Int
    ): ByteBuffer = BorderStyle.slice(buffer, offset, length)
  }

}
