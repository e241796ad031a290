/*
 * Converts TicketHeaderDto to and from any kotlinx.serialization format through a fixed table of
 * 15 elements. The descriptor fixes each element's name and index, and deserialize,
 * childSerializers and serialize all address elements by those same indexes, so adding or
 * reordering a field means editing all four in step. Decoding takes elements in whatever order the
 * format reports them and tracks arrivals in a bit mask handed to the DTO constructor, while
 * encoding writes all 15 in index order. Elements 13 and 14 take their serializers from
 * TicketHeaderDto.elementSerializers, and only element 14 goes through nullable calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.KPCBoundStateDto
import com.dorrarex.platform.components.licensing.data.model.dto.KPCUnboundReasonDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TicketHeaderDtoSerializer : GeneratedSerializer<TicketHeaderDto> {
    /**
     * Passing this as the generated serializer lets the descriptor obtain element descriptors from
     * childSerializers(), so that array must list serializers in the same order as the addElement
     * calls. Every element is added with isOptional false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.dto.TicketHeaderDto", this, 15).apply {
            addElement("ActivationCenterId", false)
            addElement("ActivationCodeHash", false)
            addElement("BodyHash", false)
            addElement("CreatedAt", false)
            addElement("LicenseId", false)
            addElement("TicketId", false)
            addElement("TicketSequenceId", false)
            addElement("HardwareId", false)
            addElement("ValidFrom", false)
            addElement("ValidTo", false)
            addElement("ExtraData", false)
            addElement("Version", false)
            addElement("LicenseVersion", false)
            addElement("KPCBoundState", false)
            addElement("KPCUnboundReason", false)
        }

    /**
     * Loops on decodeElementIndex until it returns -1, storing each element in its local and
     * setting bit 1 shl index in seen. An element that is never reported keeps null or 0, and its
     * bit stays clear. With all fifteen read, seen is 0x7FFF; with only ActivationCenterId and
     * Version read, it is 0x1 or 0x800, that is 0x801.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TicketHeaderDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The same provider is used by childSerializers and serialize; only positions 13 and 14
        // are read from it.
        val provider = TicketHeaderDto.elementSerializers
        var activationCenterId: String? = null
        var activationCodeHash: String? = null
        var bodyHash: String? = null
        var createdAt: TimePoint? = null
        var licenseId: String? = null
        var ticketId: String? = null
        var ticketSequenceId: String? = null
        var hardwareId: String? = null
        var validFrom: TimePoint? = null
        var validTo: TimePoint? = null
        var extraData: String? = null
        var version = 0
        var licenseVersion = 0
        var kpcBoundState: KPCBoundStateDto? = null
        var kpcUnboundReason: KPCUnboundReasonDto? = null
        // Bit mask of the elements read so far
        var seen = 0
        var load = true
        while (load) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // Any other index, whether a negative value other than -1 or one above 14, raises
            // UnknownFieldException.
            when (index) {
                -1    -> load = false
                0     -> {
                    activationCenterId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1     -> {
                    activationCodeHash = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2     -> {
                    bodyHash = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3     -> {
                    // The value held so far, null on first sight, is passed as the previous value.
                    // A repeated element replaces it and sets the same bit again.
                    createdAt = compositeDecoder.decodeSerializableElement(descriptor, 3, TimePointSerializer, createdAt)
                    seen = seen or 0x8
                }
                4     -> {
                    licenseId = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5     -> {
                    ticketId = compositeDecoder.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6     -> {
                    ticketSequenceId = compositeDecoder.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7     -> {
                    hardwareId = compositeDecoder.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8     -> {
                    validFrom = compositeDecoder.decodeSerializableElement(descriptor, 8, TimePointSerializer, validFrom)
                    seen = seen or 0x100
                }
                9     -> {
                    validTo = compositeDecoder.decodeSerializableElement(descriptor, 9, TimePointSerializer, validTo)
                    seen = seen or 0x200
                }
                10    -> {
                    extraData = compositeDecoder.decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                11    -> {
                    version = compositeDecoder.decodeIntElement(descriptor, 11)
                    seen = seen or 0x800
                }
                12    -> {
                    licenseVersion = compositeDecoder.decodeIntElement(descriptor, 12)
                    seen = seen or 0x1000
                }
                13    -> {
                    // Read with the non-nullable element call, matching the plain serializer at
                    // position 13 in childSerializers.
                    kpcBoundState = compositeDecoder.decodeSerializableElement(
                        descriptor, 13, provider[13] as KSerializer<KPCBoundStateDto>, kpcBoundState
                    )
                    seen = seen or 0x2000
                }
                14    -> {
                    // Read with the nullable element call, so a null in the input is accepted and
                    // stored as null.
                    kpcUnboundReason = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 14, provider[14] as KSerializer<KPCUnboundReasonDto>, kpcUnboundReason
                    )
                    seen = seen or 0x4000
                }
                else  -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask goes first in the constructor call, followed by the fields in descriptor order.
        return TicketHeaderDto(
            seen,
            activationCenterId,
            activationCodeHash,
            bodyHash,
            createdAt,
            licenseId,
            ticketId,
            ticketSequenceId,
            hardwareId,
            validFrom,
            validTo,
            extraData,
            version,
            licenseVersion,
            kpcBoundState,
            kpcUnboundReason
        )
    }

    /**
     * The DTO has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Builds per-index serializers in descriptor order. Position 14 wraps the provided serializer
     * with nullable so its descriptor admits null, while position 13 is passed through without a
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val provider = TicketHeaderDto.elementSerializers
        val serializer = provider[13]
        val serializer1 = (provider[14] as KSerializer<KPCUnboundReasonDto>).nullable
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            TimePointSerializer,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            TimePointSerializer,
            TimePointSerializer,
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            serializer,
            serializer1
        )
    }

    /**
     * Writes every element unconditionally in index order: strings and ints with the primitive
     * element calls, and the three time points through TimePointSerializer. This method skips no
     * element, even one equal to a default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: TicketHeaderDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.activationCenterId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.activationCodeHash)
        compositeEncoder.encodeStringElement(descriptor, 2, value.bodyHash)
        compositeEncoder.encodeSerializableElement(descriptor, 3, TimePointSerializer, value.createdAt)
        compositeEncoder.encodeStringElement(descriptor, 4, value.licenseId)
        compositeEncoder.encodeStringElement(descriptor, 5, value.ticketId)
        compositeEncoder.encodeStringElement(descriptor, 6, value.ticketSequenceId)
        compositeEncoder.encodeStringElement(descriptor, 7, value.hardwareId)
        compositeEncoder.encodeSerializableElement(descriptor, 8, TimePointSerializer, value.validFrom)
        compositeEncoder.encodeSerializableElement(descriptor, 9, TimePointSerializer, value.validTo)
        compositeEncoder.encodeStringElement(descriptor, 10, value.extraData)
        compositeEncoder.encodeIntElement(descriptor, 11, value.version)
        compositeEncoder.encodeIntElement(descriptor, 12, value.licenseVersion)
        val provider = TicketHeaderDto.elementSerializers
        compositeEncoder.encodeSerializableElement(
            descriptor, 13, provider[13] as KSerializer<KPCBoundStateDto>, value.kpcBoundState
        )
        // Element 14 goes through the nullable call, so a null kpcUnboundReason is handed to the
        // format as null.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor, 14, provider[14] as KSerializer<KPCUnboundReasonDto>, value.kpcUnboundReason
        )
        compositeEncoder.endStructure(descriptor)
    }
}
