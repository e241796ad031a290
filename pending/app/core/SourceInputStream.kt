/*
 * Adapts one of several byte sources to java.io.InputStream, picked by an integer tag fixed at
 * construction: 0 for a ByteBuffer, 1 for an ExhaustibleSource, 2 for a Buffer2, other values for
 * a BufferedSource. Every override switches on the tag and casts source, so a tag that does not
 * match the object fails with ClassCastException on first use.
 */
package app.core

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class SourceInputStream private constructor(
    private val sourceType: Int,
    private val source: Any
) : InputStream() {
    /**
     * The caller supplies the tag; nothing here checks it against the object's actual type.
     */
    constructor(
        source: Closeable,
        sourceType: Int
    ) : this(sourceType, source) {}
    constructor(
        source: ByteBuffer
    ) : this(0, source) {}

    override fun read(): Int {
        return when (sourceType) {
            0 -> {
                val bb = source as ByteBuffer
                // Masking with 0xff keeps results in 0..255 so -1 only means end of stream; a byte
                // 0xFF returns 255, not -1.
                if (!bb.hasRemaining()) -1 else bb.get().toInt() and 0xff
            }
            1 -> {
                val input = source as ExhaustibleSource
                if (input.exhausted()) -1 else input.readByte().toInt() and 0xff
            }
            2 -> {
                val b = source as Buffer2
                if (b.size <= 0) -1 else b.readByte().toInt() and 0xff
            }
            else -> {
                val b = source as BufferedSource
                if (b.closed) throw IOException("closed")
                // The buffer is refilled only when empty, with up to 8192 bytes from upstream; -1
                // from upstream is reported as end of stream.
                if (b.buffer.size == 0L && b.upstream.read(
                        b.buffer,
                        8192L
                    ) == -1L
                ) {
                    -1
                } else b.buffer.readByte().toInt() and 0xff
            }
        }
    }

    override fun read(bytes: ByteArray, offset: Int, length: Int): Int {
        return when (sourceType) {
            0 -> {
                val bb = source as ByteBuffer
                if (!bb.hasRemaining()) {
                    -1
                } else {
                    // Asking for 100 bytes with 30 remaining copies and returns 30.
                    val n = minOf(length, bb.remaining())
                    bb.get(bytes, offset, n)
                    n
                }
            }
            1 -> {
                val input = source as ExhaustibleSource
                if (input.exhausted()) -1 else SourceReader.read(
                    input,
                    bytes,
                    offset,
                    length
                )
            }
            2 -> {
                val b = source as Buffer2
                b.read(bytes, offset, length)
            }
            else -> {
                val b = source as BufferedSource
                if (b.closed) throw IOException("closed")
                checkOffsetAndCount(bytes.size.toLong(), offset.toLong(), length.toLong())
                if (b.buffer.size == 0L && b.upstream.read(
                        b.buffer,
                        8192L
                    ) == -1L
                ) {
                    -1
                } else b.buffer.read(bytes, offset, length)
            }
        }
    }

    override fun available(): Int {
        // Sizes are clamped to Int.MAX_VALUE before narrowing so large buffers do not wrap
        // negative; only tag 3 reaches the BufferedSource branch, while tag 1 and unknown tags
        // return InputStream's default of 0.
        return when (sourceType) {
            0 -> (source as ByteBuffer).remaining()
            2 -> minOf((source as Buffer2).size, Int.MAX_VALUE.toLong()).toInt()
            3 -> {
                val b = source as BufferedSource
                if (b.closed) throw IOException("closed")
                minOf(b.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
            else -> super.available()
        }
    }

    override fun close() {
        when (sourceType) {
            1 -> (source as ExhaustibleSource).close()
            3 -> (source as BufferedSource).close()
            // A Buffer2 is left open; tag 0 and unknown tags fall to InputStream.close, which does
            // nothing.
            2 -> {}
            else -> super.close()
        }
    }

    override fun skip(byteCount: Long): Long {
        return when (sourceType) {
            1 -> {
                (source as ExhaustibleSource).skip(byteCount)
            }
            else -> {
                // InputStream's default skip reads and discards through read(bytes, offset,
                // length), so it follows the per-tag logic above.
                super.skip(byteCount)
            }
        }
    }

    override fun toString(): String {
        return when (sourceType) {
            3 -> (source as BufferedSource).toString() + ".inputStream()"
            2 -> (source as Buffer2).toString() + ".inputStream()"
            else -> super.toString()
        }
    }
}
