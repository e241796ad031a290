package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal class DoubleArraySerializer(sb: KSerializer<Double>) : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(sb) {
    override fun DoubleArray.collectionSize(): Int = size

    override fun empty(): DoubleArray = DoubleArray(0)

    /**
     * The builder takes ns as its buffer without copying, and its count starts at the full length.
     */
    override fun toBuilder(ns: DoubleArray): DoubleArrayBuilder =
        DoubleArrayBuilder().apply {
            buffer = ns
            count = ns.size
            ensureCapacity(10)
        }

    /**
     * Only the first size elements are written, so size must not exceed content.size.
     */
    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeDoubleElement(descriptor, i, content[i])
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean) {
        val o1 = decoder.decodeDoubleElement(descriptor, index)
        builder.ensureCapacity(builder.count + 1)
        // Appends at builder.count regardless of index, so elements must arrive in order.
        builder.buffer[builder.count++] = o1
    }

    companion object {
        internal val INSTANCE = DoubleArraySerializer(Double.serializer())
    }
}
