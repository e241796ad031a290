/*
 * Reads and writes SimulationContextDto through kotlinx.serialization as a structure of twelve
 * named elements. The descriptor fixes each element's name and index, and childSerializers gives
 * one serializer per index. Deserialize and serialize address elements by those same indices, so
 * all four must stay in step when an element is added or moved. Decoding accepts elements in any
 * order, records which ones arrived in a bit mask and hands that mask to the DTO's constructor,
 * while encoding writes all twelve in index order.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.DevicePlatformDto
import com.dorrarex.platform.components.licensing.data.model.dto.SimulationContextDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object SimulationContextDtoSerializer : GeneratedSerializer<SimulationContextDto> {
    /**
     * The element count passed here must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.licensing.data.model.dto.SimulationContextDto",
        this,
        12
    ).apply {
        // Call order sets the index, the string is the name that formats use, and false marks the
        // element as not optional.
        addElement("ProductId", false)
        addElement("ApplicationIds", false)
        addElement("ApplicationLocalizationId", false)
        addElement("ApplicationVersion", false)
        addElement("HardwareId", false)
        addElement("MachineUniversalTime", false)
        addElement("InstallationId", false)
        addElement("PreviousActivationCode", false)
        addElement("ServiceId", false)
        addElement("DevicePlatform", false)
        addElement("UserAgreements", false)
        addElement("ActivationTime", false)
    }

    /**
     * Entry i must match the type handled at index i below. Indices 0, 1 and 7 are wrapped
     * nullable because they are decoded and encoded with the nullable calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 1, 9 and 10 come from the DTO's own serializer array, so that array must list
        // them at the same positions.
        val serializers = SimulationContextDto.childSerializers
        return arrayOf(
            IntSerializer.nullable,
            serializers[1].nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer,
            serializers[9],
            serializers[10],
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): SimulationContextDto {
        val composite = decoder.beginStructure(descriptor)
        val serializers = SimulationContextDto.childSerializers
        var productId: Int? = null
        var applicationIds: List<String>? = null
        var applicationLocalizationId: String? = null
        var applicationVersion: String? = null
        var hardwareId: String? = null
        var machineUniversalTime: String? = null
        var installationId: String? = null
        var previousActivationCode: String? = null
        // ServiceId is a non-null Int, so it starts at 0 rather than null. Any element that is
        // never read reaches the constructor as null or 0.
        var serviceId = 0
        var devicePlatform: DevicePlatformDto? = null
        var userAgreements: List<String>? = null
        var activationTime: String? = null
        // bit mask of the elements that were read
        var seen = 0

        var loop = true
        while (loop) {
            // Each decoded index i sets bit 1 shl i in seen. Reading only ProductId and ServiceId
            // gives 0x1 or 0x100 = 0x101, and reading all twelve gives 0xFFF. An index outside 0
            // to 11 throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The nullable call accepts an encoded null for this element, whereas the
                    // decodeStringElement calls for elements 2 to 6 and 11 read a plain string.
                    productId = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, productId)
                    seen = seen or 0x1
                }
                1 -> {
                    applicationIds =
                        composite.decodeNullableSerializableElement(descriptor, 1, serializers[1], applicationIds)
                    seen = seen or 0x2
                }
                2 -> {
                    applicationLocalizationId = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    applicationVersion = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    hardwareId = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    machineUniversalTime = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    installationId = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    previousActivationCode = composite.decodeNullableSerializableElement(
                        descriptor, 7, StringSerializer, previousActivationCode
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    serviceId = composite.decodeIntElement(descriptor, 8)
                    seen = seen or 0x100
                }
                9 -> {
                    devicePlatform =
                        composite.decodeSerializableElement(descriptor, 9, serializers[9], devicePlatform)
                    seen = seen or 0x200
                }
                10 -> {
                    userAgreements =
                        composite.decodeSerializableElement(descriptor, 10, serializers[10], userAgreements)
                    seen = seen or 0x400
                }
                11 -> {
                    activationTime = composite.decodeStringElement(descriptor, 11)
                    seen = seen or 0x800
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure runs only after DECODE_DONE has ended the loop, which lets the decoder
        // finish the structure.
        composite.endStructure(descriptor)
        // The mask goes first, followed by the twelve values in index order.
        return SimulationContextDto(
            seen,
            productId,
            applicationIds,
            applicationLocalizationId,
            applicationVersion,
            hardwareId,
            machineUniversalTime,
            installationId,
            previousActivationCode,
            serviceId,
            devicePlatform,
            userAgreements,
            activationTime
        )
    }

    /**
     * Every element is written each time, in index order. Null values for elements 0, 1 and 7 are
     * passed through their nullable serializers rather than skipped.
     */
    override fun serialize(encoder: Encoder, value: SimulationContextDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.productId)
        val serializers = SimulationContextDto.childSerializers
        composite.encodeNullableSerializableElement(descriptor, 1, serializers[1], value.applicationIds)
        composite.encodeStringElement(descriptor, 2, value.applicationLocalizationId)
        composite.encodeStringElement(descriptor, 3, value.applicationVersion)
        composite.encodeStringElement(descriptor, 4, value.hardwareId)
        composite.encodeStringElement(descriptor, 5, value.machineUniversalTime)
        composite.encodeStringElement(descriptor, 6, value.installationId)
        composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.previousActivationCode)
        composite.encodeIntElement(descriptor, 8, value.serviceId)
        // DevicePlatform and UserAgreements are written with the non-null call, matching their
        // non-nullable entries in childSerializers.
        composite.encodeSerializableElement(descriptor, 9, serializers[9], value.devicePlatform)
        composite.encodeSerializableElement(descriptor, 10, serializers[10], value.userAgreements)
        composite.encodeStringElement(descriptor, 11, value.activationTime)
        composite.endStructure(descriptor)
    }
}
