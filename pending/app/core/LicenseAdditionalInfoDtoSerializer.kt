/*
 * Converts LicenseAdditionalInfoDto to and from a kotlinx.serialization format as a structure of
 * four nullable elements named Scheme, Strings, Integers and Dates. deserialize reads elements in
 * whatever order the decoder yields them, records each read in a bit mask, and passes the mask and
 * the four values to the DTO constructor. serialize writes all four in index order. The three list
 * elements use LicenseAdditionalInfoDto.childSerializers, so this object and that array must agree
 * on indices.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LicenseAdditionalInfoDtoSerializer2: GeneratedSerializer<LicenseAdditionalInfoDto> {
    /**
     * The addElement order fixes element indices 0 to 3, which the when branches, childSerializers
     * and serialize all rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.dto.LicenseAdditionalInfoDto", this, 4).apply {
        addElement("Scheme", false)
        addElement("Strings", false)
        addElement("Integers", false)
        addElement("Dates", false)
    }

    /**
     * Every entry is wrapped in nullable, so each of the four elements accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        LicenseAdditionalInfoDto.childSerializers[1].nullable,
        LicenseAdditionalInfoDto.childSerializers[2].nullable,
        LicenseAdditionalInfoDto.childSerializers[3].nullable
    )

    override fun deserialize(decoder: Decoder): LicenseAdditionalInfoDto {
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = LicenseAdditionalInfoDto.childSerializers
        var scheme: Int? = null
        var strings: List<LicenseAdditionalInfoKeyValueDto>? = null
        var integers: List<LicenseAdditionalInfoKeyValueDto>? = null
        var dates: List<LicenseAdditionalInfoKeyValueDto>? = null
        // Bit n is set once element n has been read
        var seenMask = 0
        var reading = true
        while (reading) {
            // -1 ends the loop. An element the input never mentions keeps its null and leaves its
            // bit clear, so input with only Scheme and Dates yields a mask of 1 or 8 = 9.
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    scheme = beginStructure.decodeNullableSerializableElement(descriptor, 0, IntSerializer, scheme)
                    seenMask = seenMask or 1
                }

                1 -> {
                    // childSerializers entries are typed KSerializer<*>, hence the unchecked cast
                    // back to the list type.
                    strings = beginStructure.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], strings) as List<LicenseAdditionalInfoKeyValueDto>?
                    seenMask = seenMask or 2
                }

                2 -> {
                    integers = beginStructure.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], integers) as List<LicenseAdditionalInfoKeyValueDto>?
                    seenMask = seenMask or 4
                }

                3 -> {
                    dates = beginStructure.decodeNullableSerializableElement(descriptor, 3, childSerializers[3], dates) as List<LicenseAdditionalInfoKeyValueDto>?
                    seenMask = seenMask or 8
                }

                else -> {
                    // Any index other than -1 to 3 aborts with UnknownFieldException before
                    // endStructure runs.
                    throw UnknownFieldException(index)
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask comes first, ahead of the values in element order.
        return LicenseAdditionalInfoDto(seenMask, scheme, strings, integers, dates)
    }

    override fun serialize(encoder: Encoder, value: LicenseAdditionalInfoDto) {
        val partnerId = encoder.beginStructure(descriptor)
        partnerId.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.scheme)
        val childSerializers = LicenseAdditionalInfoDto.childSerializers
        // The cast to KSerializer<Any?> lets a star-projected serializer accept the value; each
        // element is handed to the encoder even when null.
        partnerId.encodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any?>, value.strings)
        partnerId.encodeNullableSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Any?>, value.integers)
        partnerId.encodeNullableSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any?>, value.dates)
        partnerId.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // The DTO has no type parameters, so there are no serializers to return.
        return EMPTY_SERIALIZER_ARRAY
    }
}
