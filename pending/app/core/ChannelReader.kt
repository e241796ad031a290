/*
 * Lends byte buffers from a channel one at a time and records how many bytes each buffer started
 * with.
 */
package app.core

class _BlockingChannelReader(
  val channel: io.ktor.utils.io.a,
) : ChannelReadSession {
  var currentBuffer: ReadBuffer = ReadBuffer.EMPTY

  var pendingBytes: Int = 0

  override suspend fun awaitBytes(count: Int) =
    run {
      releaseBuffer()
      channel.v(count)
    }

  fun releaseBuffer() {
    setBuffer(ReadBuffer.EMPTY)
  }

  fun setBuffer(buffer: ReadBuffer) {
    // Bytes consumed equal the starting count minus what is still unread. Example: a buffer with
    // 10 readable bytes, 4 of them read, gives delta 4.
    val delta = pendingBytes - (currentBuffer.writePosition - currentBuffer.readPosition)

    // Bytes consumed from the previous buffer are reported back to the channel.
    if (delta > 0) {
      channel.B(delta)
    }

    currentBuffer = buffer
    pendingBytes = buffer.writePosition - buffer.readPosition
  }

  override fun prepareRead(size: Int): ReadBuffer? =
    channel.c(0, size)?.let { byteBuffer ->
      Buffers.wrap(byteBuffer, null).apply { startGap = 0; readPosition = 0; writePosition = capacity }.also { setBuffer(it) }
    }

  override fun discard(n: Int): Int {
    // Releasing first settles the current buffer's consumed count before discarding; the result is
    // capped at `channel.l()`.
    releaseBuffer()
    return minOf(channel.l(), n).also { channel.B(it) }
  }
}
