/*
 * Converts RefreshContextDto to and from a kotlinx.serialization format as a ten-element structure
 * under capitalised serial names. deserialize loops over the element indices the decoder yields,
 * stores each value in a local, and sets that element's bit in a mask. It then passes the mask and
 * all ten locals to the DTO constructor, while serialize writes the ten elements in index order.
 * Elements 1, 8 and 9 use the serializers in RefreshContextDto.childSerializers, so indices here
 * must stay aligned with that array and with the descriptor.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.DevicePlatformDto

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RefreshContextDtoSerializer2: GeneratedSerializer<RefreshContextDto> {
    /**
     * Element indices 0 to 9 follow this addElement order, and every element is added with false
     * as its second argument.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.dto.RefreshContextDto", this, 10).apply {
        addElement("ApplicationLocalizationId", false)
        addElement("SupportedApplicationIds", false)
        addElement("ProductId", false)
        addElement("ApplicationVersion", false)
        addElement("InstallationId", false)
        addElement("HardwareId", false)
        addElement("PpscId", false)
        addElement("ApplicationId", false)
        addElement("DevicePlatform", false)
        addElement("UserAgreements", false)
    }

    /**
     * Only ProductId, at index 2, is wrapped in nullable; the strings and ints at the other
     * indices are written and read as non-null values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        RefreshContextDto.childSerializers[1],
        IntSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        RefreshContextDto.childSerializers[8],
        RefreshContextDto.childSerializers[9]
    )

    override fun deserialize(decoder: Decoder): RefreshContextDto {
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = RefreshContextDto.childSerializers
        // Reference-typed locals start as null. If their element never appears, they reach the
        // constructor as null with the matching mask bit left clear.
        var devicePlatform: DevicePlatformDto? = null
        var userAgreements: List<*>? = null
        var applicationLocalizationId: String? = null
        var supportedApplicationIds: List<String>? = null
        var productId: Int? = null
        var applicationVersion: String? = null
        var installationId: String? = null
        var hardwareId: String? = null
        // Bit n is set once element n has been read
        var seenMask = 0
        // These two Int locals start at 0, so a missing PpscId or ApplicationId reaches the
        // constructor as 0. Only bits 0x40 and 0x80 tell that apart from a decoded zero.
        var ppscId = 0
        var applicationId = 0
        var reading = true
        while (reading) {
            // -1 ends the loop. Input carrying only ProductId and ApplicationId gives a mask of 4
            // or 0x80 = 0x84 (132), while all ten elements give 0x3FF (1023).
            when (val index = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> reading = false

                0 -> {
                    // The strings at indices 0, 3, 4 and 5 are read with decodeStringElement,
                    // which yields non-null text.
                    applicationLocalizationId = beginStructure.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    // childSerializers[1] is star-typed, so the result is cast back to a list of
                    // strings without a check.
                    supportedApplicationIds = beginStructure.decodeSerializableElement(descriptor, 1, childSerializers[1], supportedApplicationIds) as List<String>
                    seenMask = seenMask or 2
                }

                2 -> {
                    productId = beginStructure.decodeNullableSerializableElement(descriptor, 2, IntSerializer, productId)
                    seenMask = seenMask or 4
                }

                3 -> {
                    applicationVersion = beginStructure.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }

                4 -> {
                    installationId = beginStructure.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 0x10
                }

                5 -> {
                    hardwareId = beginStructure.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 0x20
                }

                6 -> {
                    ppscId = beginStructure.decodeIntElement(descriptor, 6)
                    seenMask = seenMask or 0x40
                }

                7 -> {
                    applicationId = beginStructure.decodeIntElement(descriptor, 7)
                    seenMask = seenMask or 0x80
                }

                8 -> {
                    // The non-null cast means a null result for this element throws here.
                    devicePlatform = beginStructure.decodeSerializableElement(descriptor, 8, childSerializers[8], devicePlatform) as DevicePlatformDto
                    seenMask = seenMask or 0x100
                }

                9 -> {
                    userAgreements = beginStructure.decodeSerializableElement(descriptor, 9, childSerializers[9], userAgreements) as List<*>
                    seenMask = seenMask or 0x200
                }

                else -> {
                    // Any index outside -1 to 9 aborts with UnknownFieldException before
                    // endStructure runs.
                    throw UnknownFieldException(index)
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // The constructor takes the mask first and then the ten values in element order, so
        // devicePlatform and userAgreements go last although they are declared first.
        return RefreshContextDto(seenMask, applicationLocalizationId, supportedApplicationIds, productId, applicationVersion, installationId, hardwareId, ppscId, applicationId, devicePlatform, userAgreements)
    }

    override fun serialize(encoder: Encoder, value: RefreshContextDto) {
        // Elements are written in index order 0 to 9, matching the descriptor; only productId goes
        // through the nullable path.
        val partnerId = encoder.beginStructure(descriptor)
        partnerId.encodeStringElement(descriptor, 0, value.applicationLocalizationId)
        val childSerializers = RefreshContextDto.childSerializers
        // The cast to KSerializer<Any?> lets the star-projected serializer accept the value.
        partnerId.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any?>, value.supportedApplicationIds)
        partnerId.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.productId)
        partnerId.encodeStringElement(descriptor, 3, value.applicationVersion)
        partnerId.encodeStringElement(descriptor, 4, value.installationId)
        partnerId.encodeStringElement(descriptor, 5, value.hardwareId)
        partnerId.encodeIntElement(descriptor, 6, value.ppscId)
        partnerId.encodeIntElement(descriptor, 7, value.applicationId)
        partnerId.encodeSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<Any?>, value.devicePlatform)
        partnerId.encodeSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<Any?>, value.userAgreements)
        partnerId.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
