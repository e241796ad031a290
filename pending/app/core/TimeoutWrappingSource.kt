/*
 * Adapts either a blocking InputStream or another Source to the Source contract, with the mode
 * chosen by the constructor used. One constructor sets input and inputTimeout and the other sets
 * asyncTimeout and source, leaving the other pair null. timeout, read, close and toString all
 * branch on whether input is null. In stream mode a read checks the deadline and then fills the
 * sink's tail segment directly. In wrapped mode every read and close runs between enter and exit
 * of the AsyncTimeout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import java.io.InputStream
import okio.AsyncTimeout
import okio.Buffer
import okio.Segment
import okio.SegmentPool
import app.core.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

// Either reads an InputStream under a Timeout, or wraps a Source so that each call runs under an AsyncTimeout.
class TimeoutWrappingSource : Source {
    private val input: InputStream?
    private val inputTimeout: Timeout?
    private val asyncTimeout: AsyncTimeout?
    private val source: Source?

    constructor(asyncTimeout: AsyncTimeout, source: Source) : super() {
        this.asyncTimeout = asyncTimeout
        this.source = source
        input = null
        inputTimeout = null
    }

    constructor(input: InputStream, timeout: Timeout) {
        this.input = input
        inputTimeout = timeout
        asyncTimeout = null
        source = null
    }

    override fun timeout(): Timeout {
        if (input != null) {
            return inputTimeout!!
        }
        return asyncTimeout!!
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (input != null) {
            // A zero count returns before the sign check and before any segment is taken.
            if (byteCount == 0L) return 0L
            require(byteCount >= 0) { "byteCount < 0: $byteCount" }
            return try {
                inputTimeout!!.throwIfReached()
                val tail = sink.writableSegment(1)
                // Caps the read at the tail's free space: with 8192-byte segments, limit 8000 and
                // byteCount 1000, width is 192.
                val width = minOf(
                    byteCount,
                    (Segment.SIZE - tail.limit).toLong(),
                ).toInt()
                val bytesRead = input.read(
                    tail.data,
                    tail.limit,
                    width,
                )
                if (bytesRead == -1) {
                    // An empty segment taken only for this read is unlinked and recycled, so end
                    // of stream leaves no empty segment in the sink.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop()
                        SegmentPool.recycle(tail)
                    }
                    return -1L
                }
                // The bytes went straight into the segment array, so the limit and the sink size
                // have to be advanced by hand.
                tail.limit += bytesRead
                sink.size += bytesRead
                bytesRead.toLong()
            } catch (e: AssertionError) {
                // Only the Android getsockname AssertionError is turned into an IOException; every
                // other AssertionError is rethrown unchanged.
                if (e.isAndroidGetsocknameError) throw IOException(e)
                throw e
            }
        }
        asyncTimeout!!.enter()
        val result = try {
            try {
                source!!.read(sink, byteCount)
            } catch (e: IOException) {
                // exit returns true if the deadline passed; in that case the IOException becomes
                // the cause of a timeout exception.
                throw if (asyncTimeout.exit()) asyncTimeout.`access$newTimeoutException`(e) else e
            }
        } catch (e: Throwable) {
            // Any other failure still calls exit, so the timeout never stays armed after the call.
            asyncTimeout.exit()
            throw e
        }
        // A read that succeeded after the deadline still throws, and the byte count is discarded.
        if (asyncTimeout.exit()) throw asyncTimeout.`access$newTimeoutException`(null)
        return result
    }

    @Throws(IOException::class)
    override fun close() {
        if (input != null) {
            // Stream mode closes with no deadline handling.
            input.close()
        } else {
            // Close in wrapped mode follows the same enter, exit and wrap sequence as read.
            asyncTimeout!!.enter()
            try {
                try {
                    source!!.close()
                } catch (e: IOException) {
                    throw if (asyncTimeout.exit()) asyncTimeout.`access$newTimeoutException`(e) else e
                }
            } catch (e: Throwable) {
                asyncTimeout.exit()
                throw e
            }
            if (asyncTimeout.exit()) throw asyncTimeout.`access$newTimeoutException`(null)
        }
    }

    override fun toString(): String {
        if (input != null) {
            return "source($input)"
        }
        return "AsyncTimeout.source($source)"
    }
}
