/*
 * Serializes and deserializes TicketHeaderRawDto as a structure of three elements. CompressionType
 * and SigningMode go through the DTO's own child serializers, and Data is a plain string.
 * deserialize accepts elements in whatever order the decoder reports them, records each index it
 * sees in a bit mask, and passes that mask to the DTO constructor. serialize always writes all
 * three in index order. The descriptor, childSerializers and both methods must agree on the order
 * 0, 1, 2.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SigningModeDto
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.f

internal object TicketHeaderRawDtoSerializer : KSerializer2<TicketHeaderRawDto> {
    /**
     * The names added below, in order, match indices 0, 1 and 2 in deserialize and serialize, so
     * reordering them breaks both.
     */
    private val serialDesc: f = f(
        "com.dorrarex.platform.components.licensing.data.model.dto.TicketHeaderRawDto",
        this,
        3,
    ).apply {
        j("CompressionType", false)
        j("Data", false)
        j("SigningMode", false)
    }

    override val descriptor: SerialDescriptor
        get() = serialDesc

    override fun deserialize(decoder: Decoder): TicketHeaderRawDto {
        // Bit i is set once element i is decoded; for example, reading only Data gives 0b010 = 2.
        var seenMask = 0
        var compressionType: CompressionTypeDto? = null
        var data: String? = null
        var signingMode: SigningModeDto? = null
        val localDescriptor: SerialDescriptor = descriptor
        val localInput = decoder.beginStructure(localDescriptor)
        var readNext = 1
        val serializers = TicketHeaderRawDto.childSerializers
        while (readNext != 0) {
            val index = localInput.decodeElementIndex(localDescriptor)
            when (index) {
                -1 -> readNext = 0
                0 -> {
                    compressionType = localInput.decodeSerializableElement(localDescriptor, 0, serializers[0], compressionType) as CompressionTypeDto?
                    seenMask = seenMask or 0x00000001
                }
                1 -> {
                    data = localInput.decodeStringElement(localDescriptor, 1)
                    seenMask = seenMask or 0x00000002
                }
                2 -> {
                    signingMode = localInput.decodeSerializableElement(localDescriptor, 2, serializers[2], signingMode) as SigningModeDto?
                    seenMask = seenMask or 0x00000004
                }
                else -> throw UnknownFieldException(index)
            }
        }
        localInput.endStructure(localDescriptor)

        val ret = TicketHeaderRawDto(
            seenMask,
            compressionType,
            data,
            signingMode,
        )
        return ret
    }



    override val typeParametersSerializers: Array<KSerializer<*>>
        get() = SerializerArrays.EMPTY


    override fun childSerializers(): Array<KSerializer<*>?> {
        // Data uses StringSerializer here, while the other two entries come from the DTO's shared
        // array.
        val serializers = TicketHeaderRawDto.childSerializers

        return arrayOf(
            serializers[0],
            StringSerializer,
            serializers[2]
        )
    }
    override fun serialize(encoder: Encoder, value: TicketHeaderRawDto) {
        val localDescriptor: SerialDescriptor = descriptor
        val output = encoder.beginStructure(localDescriptor) as ArrayHelpers
        val serializers = TicketHeaderRawDto.childSerializers
        output.encodeSerializableElement(localDescriptor, 0, serializers[0], value.compressionType)
        output.encodeStringElement(localDescriptor, 1, value.data)
        output.encodeSerializableElement(localDescriptor, 2, serializers[2], value.signingMode)
        output.endStructure(localDescriptor)
    }


}
