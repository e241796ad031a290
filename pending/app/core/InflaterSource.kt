package app.core

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * Closing this source ends the inflater and also closes the wrapped source.
 */
class InflaterSource(
    source: RealBufferedSource,
    val inflater: Inflater,
) : Source {

    val source: BufferedSource = source

    /**
     * A plain Source is wrapped in a buffer first.
     */
    constructor(source: Source, inflater: Inflater)
        : this(StreamConstants.buffer(source), inflater)

    /**
     * When we call Inflater.setInput(), the inflater keeps our byte array until it needs input
     * again. This tracks how many bytes the inflater is currently holding on to.
     */
    var bufferedBytes = 0

    var closed = false

    @Throws(IOException::class)
    fun inflateInto(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // Asking for zero bytes returns 0 without touching the inflater or the source.
        if (byteCount == 0L) return 0

        return try {
            val tail: BufferSegment = sink.writableSegment(1)
            // Output fills only the tail segment's free space; for example, a limit of 8000 allows
            // at most 192 bytes per call.
            val bytesToRead = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()

            // Hand the head segment of the source to the inflater when it needs more input.
            if (inflater.needsInput() && !source.exhausted()) {
                // The source is not exhausted, so its buffer has a head segment.
                val head = source.buffer().head!!
                // The inflater reads the segment's array in place, so those bytes must stay in the
                // source until they are consumed.
                bufferedBytes = head.limit - head.pos
                inflater.setInput(head.data, head.pos, bufferedBytes)
            }

            // Decompress from the inflater.
            val bytesInflated = inflater.inflate(tail.data, tail.limit, bytesToRead)

            // Discard the source bytes the inflater has consumed.
            if (bufferedBytes != 0) {
                // For example, if 100 bytes were handed over and 30 remain, 70 are skipped and 30
                // stay held.
                val toRelease = bufferedBytes - inflater.remaining
                bufferedBytes -= toRelease
                source.skip(toRelease.toLong())
            }

            if (bytesInflated > 0) {
                tail.limit += bytesInflated
                sink.size += bytesInflated
                bytesInflated.toLong()
            } else {
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                0L
            }
        } catch (e: DataFormatException) {
            // Wrapping the error means callers only have to handle IOException.
            throw IOException(e)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // A second close does nothing, and the inflater is ended before the source closes.
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        do {
            val bytesWritten = inflateInto(sink, byteCount)
            if (bytesWritten > 0) return bytesWritten
            // The end of the stream, or a dictionary request, ends reading with -1.
            if (inflater.finished() || inflater.needsDictionary()) return -1
        } while (!source.exhausted())
        // The source ran out before the inflater finished.
        throw EOFException("source exhausted prematurely")
    }

    override fun timeout(): Timeout = source.timeout()
}
