package app.core

abstract class KeyedBufferReader(keyReader: (Any?) -> Any?) {

    val keyReader = keyReader

    constructor(buffer: ByteBufferSource, keyReader: (Any?) -> Any?) : this(keyReader) {
        LinkedHashMap<Any?, Any?>()
        val byteBuffer = buffer.byteBuffer()
        // Both the source offset and the buffer position are reset, so the count is read from byte
        // 0 whatever was read before.
        buffer.offset = 0
        byteBuffer.position(0)
        val size = buffer.readInt()
        // Key offsets: the header of (size + 1) ints, followed by the lengths read from the buffer
        val keyPositions = IntArray(size + 1)
        // For size 3 the header is 4 ints, so the first key starts at byte 16.
        keyPositions[0] = (size + 1) * 4
        for (i in 0 until size) {
            keyPositions[i + 1] = keyPositions[i] + buffer.readInt()
        }
    }
}
