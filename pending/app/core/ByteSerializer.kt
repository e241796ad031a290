/*
 * Maps Byte values through the decoder's readByte and the encoder's writeByte, described as the
 * primitive kotlin.Byte of ByteKind.
 */
package app.core

/**
 * Serializer of the type [Byte].
 */
public object ByteSerializer : TypeSerializer<Byte> {
    override val descriptor: TypeDescriptor = PrimitiveTypeDescriptor(
        "kotlin.Byte", ByteKind
    )

    override fun deserialize(decoder: ValueDecoder): Byte = decoder.readByte()
    override fun serialize(encoder: ValueEncoder, value: Byte): Unit = encoder.writeByte(value)
}
