/*
 * Reads and writes ByteArray values element by element through a growable builder. Decoding
 * appends each byte to the builder's data and size. toBuilder seeds the builder with an existing
 * array, and writeContent encodes the leading bytes, each with its index.
 */
package app.core

/**
 * [PrimitiveArraySerializer] specialization for [ByteArray].
 */
public object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, GrowableByteBuffer>(ByteSerializer) {
    override fun empty(): ByteArray =
        ByteArray(0)

    /**
     * The index argument doesn't pick the slot: the byte goes at the builder's current size, after
     * ensureCapacity makes room, and size then grows by one.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: GrowableByteBuffer, checkIndex: Boolean) {
        val element = decoder.decodeByteElement(descriptor, index)
        builder.ensureCapacity()
        builder.data[builder.size++] = element
    }

    /**
     * The builder uses the given array as its data and its size as the count, then asks for
     * capacity of at least 10 before more bytes are added.
     */
    override fun toBuilder(array: ByteArray): GrowableByteBuffer = GrowableByteBuffer().also { buffer ->
        buffer.data = array
        buffer.size = array.size
        buffer.ensureCapacity(10)
    }

    /**
     * Only the first size bytes are written, so bytes past that count in content are ignored; each
     * byte is preceded by its element index.
     */
    override fun writeContent(encoder: CompositeEncoder, content: ByteArray, size: Int) {
        for (i in 0 until size) {
            val element = content[i]
            val abstractEncoder = encoder as AbstractEncoder
            abstractEncoder.encodeElement(descriptor, i)
            abstractEncoder.encodeByte(element)
        }
    }

    override fun getSize(array: ByteArray): Int {
        return array.size
    }
}
