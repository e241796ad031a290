/*
 * Serializes a SaasTierDto2 as a structure with one required element named Tier, which holds its
 * tier, using the serializer at index 0 of SaasTierDto2.serializers. Encoding writes the tier at
 * index 0. Decoding reads indices until done, marks the element as seen, and constructs the object
 * only if the element was present.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.SaasTierDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SaasInfoDtoSerializer : GeneratedSerializer<SaasTierDto2> {
    /**
     * The element name Tier is the key that a format such as JSON reads and writes, so renaming it
     * changes the data this serializer expects and produces.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.licensing.data.model.dto.SaasInfoDto",
            this,
            1
        ).apply {
            addElement("Tier", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SaasTierDto2.serializers[0])

    override fun serialize(encoder: Encoder, value: SaasTierDto2) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                SaasTierDto2.serializers[0],
                value.tier
            )
        }
    }

    override fun deserialize(decoder: Decoder): SaasTierDto2 {
        return decoder.decodeStructure(descriptor) {
            var _seen = 0
            var _tier: SaasTierDto? = null
            while (true) {
                // Only index 0 is known, and any other index throws UnknownFieldException.
                when (val _index = decodeElementIndex(descriptor)) {
                    0 -> {
                        _tier = decodeSerializableElement(
                            descriptor,
                            0,
                            SaasTierDto2.serializers[0],
                            _tier
                        ) as SaasTierDto?
                        _seen = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(_index)
                }
            }

            // The single element is required.
            if ((_seen and 1) != 1) {
                // Input that lacks Tier leaves _seen at 0 and fails here with a missing field
                // error.
                throwMissingFieldException(_seen, 1, descriptor)
            }

            // The assertion relies on the check above, which ensures the element was read.
            SaasTierDto2(
                tier = _tier!!,
            )
        }
    }
}
