/*
 * Collects writes in an in-memory Buffer and passes them on to the wrapped Sink. Each typed write
 * checks that the object is not closed, appends to buffer, then calls emitCompleteSegments, so
 * only whole segments go downstream and a partial tail waits for later writes. emit and flush send
 * all buffered bytes, and flush also flushes the sink. close sends the rest before closing the
 * sink, and after that any call guarded by check(!closed) throws IllegalStateException.
 */
package app.core

import java.nio.ByteBuffer
import okio.ByteString

class BufferedSink constructor(val sink: Sink) : BufferedSinkApi {
    /**
     * Holds bytes that have been written but not yet handed to sink; every writer and emitter
     * works on this same buffer.
     */
    override val buffer: Buffer = Buffer();

    /**
     * Set only by close, and read by every check(!closed) guard.
     */
    public var closed: Boolean = false

    /**
     * Returns the count that buffer.write reports as copied from the ByteBuffer, not the number of
     * bytes sent downstream.
     */
    public override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val bytesCopied = buffer.write(source);
        emitCompleteSegments();
        return bytesCopied;
    }

    public override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    public override fun writeByte(b: Int): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putByte(b);
        return emitCompleteSegments();
    }

    public override fun writeBytes(source: ByteArray): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putBytes(source);
        return emitCompleteSegments();
    }

    public override fun writeByteString(byteString: ByteString): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putByteString(byteString);
        return emitCompleteSegments();
    }

    public override fun emitCompleteSegments(): BufferedSinkApi {
        check(!closed) { "closed" }
        // Only the count reported by completeSegmentByteCount is written; a zero count skips the
        // sink call and leaves everything buffered.
        val emitByteCount: Long = buffer.completeSegmentByteCount();
        if (emitByteCount > 0L) {
            sink.write(buffer, emitByteCount);
        }
        return this;
    }

    public override fun writeRange(offset: Int, source: ByteArray, byteCount: Int): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putRange(offset, source, byteCount);
        return emitCompleteSegments();
    }

    public override fun writeLongLe(v: Long): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putLongLe(v);
        return emitCompleteSegments();
    }

    /**
     * Reads the source into buffer up to 8192 bytes per call until read returns -1, emitting
     * complete segments after each read; an empty source returns 0, and a leftover partial segment
     * stays buffered until emit, flush or close.
     */
    public override fun readAllFrom(source: Source): Long {
        var totalBytesRead: Long = 0L;
        while (true) {
            val readCount = source.read(buffer, 8192L);
            if (readCount == -1L) {
                return totalBytesRead;
            }
            totalBytesRead += readCount;
            emitCompleteSegments();
        }
    }

    public override fun writeUtf8(string: String): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putUtf8(string);
        return emitCompleteSegments();
    }

    // Writes out what is still buffered, then closes the sink; the first failure is rethrown.
    public override fun close() {
        if (closed) {
            return;
        }
        var thrown: Throwable? = null;
        try {
            val byteCount: Long = buffer.size;
            if (byteCount > 0L) {
                sink.write(buffer, byteCount);
            }
        } catch (e: Throwable) {
            thrown = e;
        }
        try {
            sink.close();
        } catch (e: Throwable) {
            if (thrown == null) {
                thrown = e;
            }
        }
        // Set even when writing or closing failed, so a repeated close returns at once instead of
        // trying again.
        closed = true;
        if (thrown != null) {
            throw thrown;
        }
    }

    /**
     * Unlike emit, this also flushes the wrapped sink after sending every buffered byte.
     */
    public override fun flush() {
        check(!closed) { "closed" }
        val byteCount: Long = buffer.size;
        if (byteCount > 0L) {
            sink.write(buffer, byteCount);
        }
        sink.flush();
    }

    public override fun isOpen(): Boolean {
        return !closed;
    }

    public override fun writeDecimalLong(v: Long): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putDecimalLong(v);
        return emitCompleteSegments();
    }

    /**
     * Sends the whole buffer, including a partial segment, but leaves the wrapped sink unflushed.
     */
    public override fun emit(): BufferedSinkApi {
        check(!closed) { "closed" }
        val byteCount: Long = buffer.size;
        if (byteCount > 0L) {
            sink.write(buffer, byteCount);
        }
        return this;
    }

    public override fun writeIntLe(i: Int): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putIntLe(i);
        return emitCompleteSegments();
    }

    public override fun timeout(): Timeout {
        return sink.timeout();
    }

    public override fun toString(): String {
        return "buffer($sink)";
    }

    override fun writeInt(i: Int): BufferedSinkApi {
        check(!closed) { "closed" }
        buffer.putInt(i);
        return emitCompleteSegments();
    }
}
