/*
 * Serializes and deserializes Authenticated values as a structure with one optional Long element,
 * elapsedTime. Writing opens a structure, may emit the element, and closes it. Reading loops over
 * element indices until the decoder reports the end. It then builds the value from the decoded
 * number and a bit mask of the elements that were present.
 */
package app.core

import android.os.SystemClock
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthenticatedSerializer : GeneratedSerializer {
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return SerializerArrays.EMPTY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer)
    }

    /**
     * The descriptor has one element at index 0, and the true flag marks it optional, so input
     * without elapsedTime still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionStatus.Authenticated",
        AuthenticatedSerializer,
        1
    ).apply {
        addElement("elapsedTime", true)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        @Suppress("NAME_SHADOWING")
        val value = value as Authenticated
        val buffer = encoder.beginStructure(descriptor)
        // The element is written when the encoder asks for defaults or when elapsedTime differs
        // from the clock reading taken at encode time; a value equal to that reading is left out.
        if (buffer.shouldEncodeElementDefault(descriptor) || value.elapsedTime != SystemClock.elapsedRealtime()) {
            (buffer as AbstractEncoder).encodeLongElement(descriptor, 0, value.elapsedTime)
        }
        buffer.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var elapsedTime: Long = 0
        // Bit 1 is set once elapsedTime is read, so the constructor can tell a decoded value from
        // the 0 it starts with.
        var bitField0 = 0
        var decoding = true
        while (decoding) {
            // A result of -1 ends the loop, index 0 is elapsedTime, and any other index throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    bitField0 = bitField0 or 1
                    elapsedTime = compositeDecoder.decodeLongElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return Authenticated(bitField0, elapsedTime)
    }
}
