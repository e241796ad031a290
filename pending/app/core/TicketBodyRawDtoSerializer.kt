/*
 * Maps a ticket body to and from kotlinx.serialization structures under the element names
 * CompressionType, Data and SigningMode. The compression and signing elements use serializers from
 * the DTO's $childSerializers array at indices 0 and 2. Data uses the built-in String serializer.
 * childSerializers reports the same three in element order, so the array positions must match the
 * descriptor indices.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SigningModeDto
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TicketBodyRawDtoSerializer : GeneratedSerializer<TicketBodyRawDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.dto.TicketBodyRawDto", this, 3).apply {
            addElement("CompressionType", false)
            addElement("Data", false)
            addElement("SigningMode", false)
    }

    override fun deserialize(decoder: Decoder): TicketBodyRawDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
    val kSerializerArray = TicketBodyRawDto.`$childSerializers`
    var compressionType: CompressionTypeDto? = null
    var data: String? = null
    var signingMode: SigningModeDto? = null
    // one bit per decoded element
    var seenMask = 0
    var notDone = true

    while (notDone) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> notDone = false
                0 -> {
                    // The current value is passed as the previous value, so the element serializer
                    // may merge with it. It is null unless the element appears twice.
                    compressionType = compositeDecoder.decodeSerializableElement(descriptor, 0, kSerializerArray[0], compressionType)
                    seenMask = seenMask or 1
                }
                1 -> {
                    data = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    signingMode = compositeDecoder.decodeSerializableElement(descriptor, 2, kSerializerArray[2], signingMode)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
    compositeDecoder.endStructure(descriptor)
    // Example: all three fields present give mask 7. Missing SigningMode gives mask 3 with
    // signingMode null.
    return TicketBodyRawDto(seenMask, compressionType, data, signingMode)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArray = TicketBodyRawDto.`$childSerializers`
    // Index 1 becomes the String serializer. The other entries come from the same shared array
    // that encoding and decoding use.
    return arrayOf(kSerializerArray[0], StringSerializer.INSTANCE, kSerializerArray[2])
    }

    override fun serialize(encoder: Encoder, value: TicketBodyRawDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
    val kSerializerArray = TicketBodyRawDto.`$childSerializers`
    // Elements are written in descriptor index order 0, 1, 2.
    compositeEncoder.encodeSerializableElement(descriptor, 0, kSerializerArray[0], value.compressionType)
    compositeEncoder.encodeStringElement(descriptor, 1, value.data)
    compositeEncoder.encodeSerializableElement(descriptor, 2, kSerializerArray[2], value.signingMode)
    compositeEncoder.endStructure(descriptor)
    }
}
