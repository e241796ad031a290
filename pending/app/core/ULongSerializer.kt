/*
 * Serializes ULong as an inline Long by reusing the same bits. For example, ULong.MAX_VALUE is
 * written as -1 and read back unchanged.
 */
package app.core

object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        inlineDescriptor("kotlin.ULong", Long.serializer())

    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
}
