/*
 * Hand-written kotlinx.serialization serializer for LicenseObjectDto with two required Int
 * elements, named Count and Type at indices 0 and 1. serialize writes both in index order.
 * deserialize accepts them in whatever order the format reports, records which ones arrived in a
 * two-bit mask, and passes that mask with the values to the LicenseObjectDto constructor. The
 * file-level suppression gives access to the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LicenseObjectDtoSerializer : GeneratedSerializer<LicenseObjectDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.licensing.data.model.dto.LicenseObjectDto",
            this,
            2,
        ).apply {
            // The false flag marks the element as not optional; addElement order fixes indices 0
            // and 1.
            addElement("Count", false)
            addElement("Type", false)
        }

    override fun serialize(encoder: Encoder, value: LicenseObjectDto) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.count)
            encodeIntElement(descriptor, 1, value.type)
        }
    }

    override fun deserialize(decoder: Decoder): LicenseObjectDto {
        return decoder.decodeStructure(descriptor) {
            // Bit 0 records Count and bit 1 records Type. If only Count is present, bits is 0b01
            // and type stays 0.
            var bits = 0
            var count = 0
            var type = 0

            while (true) {
                // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        count = decodeIntElement(descriptor, 0)
                        bits = bits or 0b01
                    }
                    1 -> {
                        type = decodeIntElement(descriptor, 1)
                        bits = bits or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            LicenseObjectDto(
                bits = bits,
                count = count,
                type = type,
            )
        }
    }

    /**
     * Order must match the element indices, since index 0 and index 1 are both Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
