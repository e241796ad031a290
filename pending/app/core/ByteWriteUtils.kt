/*
 * Copies byte arrays into a ByteOutput chunk by chunk, asking OutputHeads for another write head
 * whenever the current buffer has no room left.
 */
package app.core

/** Always fails with a [NullPointerException]: there is no output to write to. */
public fun writeUnsupported(src: ReadPacket, length: Int) {
    throw NullPointerException()
}

public fun ByteOutput.writeFully(src: ByteArray, offset: Int, length: Int) {
    var currentOffset = offset
    var remaining = length
    var buffer = OutputHeads.prepareWriteHead(this, 1, null)
    try {
        while (true) {
            // Takes only what fits before the buffer's limit; e.g. 10 bytes left with 4 free
            // writes 4 and loops for another head.
            val size = Math.min(remaining, buffer.limit - buffer.writePosition)
            BufferWrites.writeFully(buffer, src, currentOffset, size)
            currentOffset += size
            remaining -= size
            // A length of zero still prepares one head, writes nothing and returns.
            if (remaining <= 0) {
                return
            }
            buffer = OutputHeads.prepareWriteHead(this, 1, buffer)
        }
    } finally {
        // Runs on both normal return and exception.
        afterHeadWrite()
    }
}

public fun ByteOutput.writeFully(src: ByteArray) {
    writeFully(src, 0, src.size)
}
