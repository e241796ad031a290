/*
 * Serializes IntArray element by element. Decoding appends each int to an IntArrayBuilder at its
 * position, encoding writes the first size entries, and toBuilder seeds a builder from an existing
 * array.
 */
package app.core

object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(IntSerializer) {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        val element = decoder.decodeIntElement(descriptor, index)
        // Growing first keeps position inside buffer before the append.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = element
    }

    override fun empty() = intArrayOf()

    override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        for (i in 0 until size) {
            (encoder as CompositeEncoderImpl).encodeIntElement(i, content[i], descriptor)
        }
    }

    override fun getSize(content: IntArray) = content.size

    override fun toBuilder(content: IntArray): IntArrayBuilder {
        val builder = IntArrayBuilder()
        builder.buffer = content
        builder.position = content.size
        builder.ensureCapacity(10)
        return builder
    }
}
