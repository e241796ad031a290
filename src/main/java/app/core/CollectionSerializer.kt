/*
 * Base for collection serializers that build their result through a mutable builder.
 * deserializeCollection creates a builder, opens the structure and reads element indices until -1,
 * the DECODE_DONE value. Each index goes to readElement offset by the builder's starting size, and
 * the builder is then converted with toResult. Example: for a builder that starts with 2 entries,
 * index 0 arrives as 2.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionSerializer : KSerializer<Any> {
    override fun deserialize(decoder: Decoder): Any {
        return deserializeCollection(decoder)
    }

    abstract fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: Any,
        checkIndex: Boolean
    )

    abstract fun valueSize(value: Any): Int

    abstract fun builderSize(builder: Any): Int

    abstract fun builderIterator(builder: Any): Iterator<*>

    abstract fun toBuilder(value: Any): Any

    abstract fun toResult(builder: Any): Any

    abstract fun createBuilder(): Any

    fun deserializeCollection(decoder: Decoder): Any {
        val builder = createBuilder()
        val i = builderSize(builder)
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val x = compositeDecoder.decodeElementIndex(descriptor)
            if (x == -1) break
            readElement(compositeDecoder, x + i, builder, true)
        }
        compositeDecoder.endStructure(descriptor)
        return toResult(builder)
    }
}
