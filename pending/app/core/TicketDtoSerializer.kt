/*
 * Converts DecodedTicket to and from kotlinx.serialization formats as a structure with required
 * header and body elements, each handled by its own DTO serializer. Decoding accepts the two
 * elements in any order, tracks which ones arrived in a bit mask, and passes that mask with the
 * possibly null values to DecodedTicket. Encoding writes the header, then the body.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object TicketDtoSerializer : KSerializer2<DecodedTicket> {
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.licensing.data.model.dto.TicketDto",
        this,
        2
    ).apply {
        this.addElement(name = "TicketHeader", isOptional = false)
        this.addElement(name = "TicketBody", isOptional = false)
    }

    public override val typeParametersSerializers: Array<KSerializer<*>>
        get() = IntrinsicsJvm.EMPTY_SERIALIZER_ARRAY

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(TicketHeaderDtoSerializer, TicketBodyDtoSerializer)
    }

    public override fun deserialize(decoder: Decoder): DecodedTicket {
        val struct = decoder.beginStructure(descriptor)
        var ticketHeader: TicketHeaderDto? = null
        var decodeSequentially = true
        var ticketBody: TicketBodyDto? = null
        // Bit mask of the elements that were read, checked by the constructor
        var seenFields = 0
        while (decodeSequentially) {
            // Any index other than -1, 0 or 1 stops decoding with UnknownFieldException.
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated
                    // TicketHeader key reaches the decoder together with the earlier result.
                    ticketHeader =
                        struct.decodeSerializableElement(descriptor, 0, TicketHeaderDtoSerializer, ticketHeader) as TicketHeaderDto?
                    seenFields = seenFields or 1
                }
                1 -> {
                    ticketBody =
                        struct.decodeSerializableElement(descriptor, 1, TicketBodyDtoSerializer, ticketBody) as TicketBodyDto?
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // With both elements present, seenFields is 1 or 2, which gives 3; an input holding only
        // TicketBody yields 2 and a null header.
        return DecodedTicket(seenFields, ticketHeader, ticketBody)
    }

    public override fun serialize(encoder: Encoder, value: DecodedTicket) {
        val struct = encoder.beginStructure(descriptor)
        val structureEncoder = struct as StructureEncoder
        structureEncoder.encodeSerializableElement(descriptor, 0, TicketHeaderDtoSerializer, value.header)
        structureEncoder.encodeSerializableElement(descriptor, 1, TicketBodyDtoSerializer, value.body)
        struct.endStructure(descriptor)
    }
}
