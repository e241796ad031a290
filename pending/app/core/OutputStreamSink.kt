/*
 * Connects the Sink interface to a java.io.OutputStream, passing flush and close straight through
 * while write drains bytes from the front of the source Buffer's segment chain.
 */
package app.core

import java.io.OutputStream

/**
 * [Sink] that copies the segments of each written [Buffer] to [out], checking
 * [sinkTimeout] before every segment.
 */
class OutputStreamSink(
  val out: OutputStream,
  val sinkTimeout: Timeout
) : Sink {
  override fun flush() = out.flush()

  override fun timeout(): Timeout {
    return sinkTimeout
  }

  override fun write(source: Buffer, byteCount: Long) {
    Util.checkOffsetAndCount(source.size, 0, byteCount)

    var remaining = byteCount
    while (remaining > 0) {
      sinkTimeout.throwIfReached()

      val head = source.head!!
      // Copies no more than the head segment's unread bytes, so remaining 10000 with 3000 unread
      // copies 3000 and loops again.
      val toCopy = minOf(remaining, head.limit - head.pos).toInt()
      out.write(head.data, head.pos, toCopy)

      head.pos += toCopy
      remaining -= toCopy
      // Shrinking source.size with each copy keeps it equal to the bytes still held in the
      // segments.
      source.size -= toCopy.toLong()

      // A fully read head is unlinked and passed to SegmentPool.recycle, so the next pass reads
      // the following segment.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  override fun close() = out.close()

  override fun toString() = "sink($out)"
}
