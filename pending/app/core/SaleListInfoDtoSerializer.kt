/*
 * Serializer for SaleListInfoDto, which maps four string fields to element indices 0 to 3: Name,
 * TermCode, TypeCode, LocalizationCode. serialize always writes all four in that order.
 * deserialize accepts them in any order the decoder reports and sets one mask bit per field it
 * sees. It builds the DTO from that mask and the decoded values; fields absent from the input stay
 * null.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

object SaleListInfoDtoSerializer : KSerializer2<SaleListInfoDto> {

    override val descriptor: TypeDescriptor =
        kotlinx.serialization.internal.f(
                "com.dorrarex.platform.components.licensing.data.model.dto.SaleListInfoDto",
                this,
                4
            )
            .apply {
                j("Name", false)
                j("TermCode", false)
                j("TypeCode", false)
                j("LocalizationCode", false)
            }

    /**
     * Must hold one serializer per element, in index order; all four are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
        StringSerializer, StringSerializer)
    override fun typeParametersSerializers(): Array<KSerializer<*>?> = EmptyArrays.emptySerializers()
    override fun serialize(encoder: Encoder, value: SaleListInfoDto) {
        val beginStructure = encoder.beginStructure(descriptor) as BaseStructureEncoder
        beginStructure.encodeStringElement(descriptor, 0, value.name)
        beginStructure.encodeStringElement(descriptor, 1, value.termCode)
        beginStructure.encodeStringElement(descriptor, 2, value.typeCode)
        beginStructure.encodeStringElement(descriptor, 3, value.localizationCode)
        beginStructure.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): SaleListInfoDto {
        val beginStructure: StructureDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3. For example, input holding only Name and
        // LocalizationCode gives 1 or 8 = 9.
        var seenMask = 0
        var name: String? = null
        var termCode: String? = null
        var typeCode: String? = null
        var localizationCode: String? = null
        while (decoding) {
            // If an index repeats, the later value overwrites the earlier one and the same mask
            // bit is set again.
            when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    name = beginStructure.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    termCode = beginStructure.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    typeCode = beginStructure.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    localizationCode = beginStructure.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Reached only after -1 ends the loop, so a thrown UnknownFieldException leaves the
        // structure unended.
        beginStructure.endStructure(descriptor)
        return SaleListInfoDto(seenMask, name, termCode, typeCode, localizationCode)
    }
}
