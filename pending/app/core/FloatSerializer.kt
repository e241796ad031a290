/*
 * Serializes Float as a primitive value, handing each direction straight to the encoder's or
 * decoder's float call.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FloatSerializer : KSerializer<Float> {

    /**
     * PrimitiveKind.FLOAT marks this as a single float rather than a structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Float", PrimitiveKind.FLOAT)

    override fun deserialize(decoder: Decoder): Float {
        return decoder.decodeFloat()
    }

    override fun serialize(encoder: Encoder, value: Float) {
        encoder.encodeFloat(value)
    }
}
