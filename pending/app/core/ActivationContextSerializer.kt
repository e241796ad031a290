/*
 * Converts ActivationContextDto to and from a structured encoding of sixteen named elements
 * through a kotlinx.serialization plugin-style descriptor. The descriptor fixes element indices 0
 * to 15. deserialize, childSerializers and serialize all address elements by those indices, so the
 * addElement order, the decode branches and the sequence of writes must stay aligned. Decoding
 * records which indices arrived in a bit mask, and that mask is passed to the DTO constructor
 * ahead of the values.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.ActivationContextDto
import com.dorrarex.platform.components.licensing.data.model.dto.DevicePlatformDto
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ActivationContextSerializer : KSerializer2<ActivationContextDto> {

    /**
     * Every element is added with isOptional false. The 16 given to the constructor is the element
     * count and has to equal the number of addElement calls.
     */
    override val descriptor: hg8 =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.dto.ActivationContextDto", this, 16).apply {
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
            addElement("PpcsId", false)
            addElement("Os", false)
            addElement("OsVersion", false)
            addElement("DeviceModel", false)
            addElement("Carrier", false)
        }

    override fun deserialize(decoder: cx1): ActivationContextDto {
        val compositeDecoder = decoder.b(descriptor)
        // Indices 1, 9 and 10 take their serializers from this array, so its positions must line
        // up with the descriptor's element indices.
        val serializers = ActivationContextDto.childSerializers

        // Slots start as null, except serviceId and ppcsId, which start at 0. An element absent
        // from the input therefore reaches the constructor with that starting value.
        var productId: Int? = null
        var applicationIds: List<String>? = null
        var applicationLocalizationId: String? = null
        var applicationVersion: String? = null
        var hardwareId: String? = null
        var machineUniversalTime: String? = null
        var installationId: String? = null
        var previousActivationCode: String? = null
        var serviceId = 0
        var devicePlatform: DevicePlatformDto? = null
        var userAgreements: List<String>? = null
        var ppcsId = 0
        var os: String? = null
        var osVersion: String? = null
        var deviceModel: String? = null
        var carrier: Int? = null

        // Bit mask of the elements that were read
        var seenElements = 0

        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            // Reads the next element index until -1 arrives. Indices may come in any order, and a
            // repeated index replaces the slot and sets the same bit again. Anything outside 0 to
            // 15 throws UnknownFieldException.
            when (val index = compositeDecoder.u(descriptor)) {
                -1 -> shouldDecodeElements = false
                0 -> {
                    // Indices 0, 1, 7 and 15 are read with E, which also receives the slot's
                    // current value. These are the same positions that childSerializers wraps with
                    // hi0.c.
                    productId = compositeDecoder.E(
                        descriptor,
                        0,
                        e24.a,
                        productId
                    )
                    // Index n sets bit 1 shl n, so an input carrying only indices 0, 2 and 8 ends
                    // with mask 0x1 or 0x4 or 0x100 = 0x105.
                    seenElements = seenElements or 0x1
                }

                1 -> {
                    applicationIds = compositeDecoder.E(
                        descriptor,
                        1,
                        serializers[1],
                        applicationIds
                    )
                    seenElements = seenElements or 0x2
                }

                2 -> {
                    applicationLocalizationId = compositeDecoder.w(descriptor, 2)
                    seenElements = seenElements or 0x4
                }
                3 -> {
                    applicationVersion = compositeDecoder.w(descriptor, 3)
                    seenElements = seenElements or 0x8
                }
                4 -> {
                    hardwareId = compositeDecoder.w(descriptor, 4)
                    seenElements = seenElements or 0x10
                }
                5 -> {
                    machineUniversalTime = compositeDecoder.w(descriptor, 5)
                    seenElements = seenElements or 0x20
                }
                6 -> {
                    installationId = compositeDecoder.w(descriptor, 6)
                    seenElements = seenElements or 0x40
                }
                7 -> {
                    previousActivationCode = compositeDecoder.E(
                        descriptor,
                        7,
                        hz8.a,
                        previousActivationCode
                    )
                    seenElements = seenElements or 0x80
                }

                8 -> {
                    // serviceId and ppcsId, at indices 8 and 11, are the only Int slots read with
                    // y. The plain String slots are read with w.
                    serviceId = compositeDecoder.y(descriptor, 8)
                    seenElements = seenElements or 0x100
                }
                9 -> {
                    // Indices 9 and 10 are read with s, which also receives the current slot
                    // value. They use serializers from the DTO's childSerializers array.
                    devicePlatform =
                        compositeDecoder.s(descriptor, 9, serializers[9], devicePlatform)
                    seenElements = seenElements or 0x200
                }
                10 -> {
                    userAgreements =
                        compositeDecoder.s(descriptor, 10, serializers[10], userAgreements)
                    seenElements = seenElements or 0x400
                }
                11 -> {
                    ppcsId = compositeDecoder.y(descriptor, 11)
                    seenElements = seenElements or 0x800
                }
                12 -> {
                    os = compositeDecoder.w(descriptor, 12)
                    seenElements = seenElements or 0x1000
                }
                13 -> {
                    osVersion = compositeDecoder.w(descriptor, 13)
                    seenElements = seenElements or 0x2000
                }
                14 -> {
                    deviceModel = compositeDecoder.w(descriptor, 14)
                    seenElements = seenElements or 0x4000
                }
                15 -> {
                    carrier = compositeDecoder.E(
                        descriptor,
                        15,
                        e24.a,
                        carrier
                    )
                    seenElements = seenElements or 0x8000
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // c is called with the descriptor only after -1 ends the loop. The mask goes first in the
        // constructor call, followed by the sixteen values in index order.
        compositeDecoder.c(descriptor)
        return ActivationContextDto(
            seenElements,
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
            ppcsId,
            os,
            osVersion,
            deviceModel,
            carrier
        )
    }

    override fun typeParametersSerializers(): Array<sb4<*>> = nt0.g

    /**
     * Returns one serializer per element in index order. Entries 0, 1, 7 and 15 pass through
     * hi0.c, matching the indices that deserialize reads with E and serialize writes with i.
     */
    override fun childSerializers(): Array<sb4<*>> {
        val serializers = ActivationContextDto.childSerializers
        return arrayOf<sb4<*>>(
            hi0.c(e24.a),
            hi0.c(serializers[1]),
            hz8.a,
            hz8.a,
            hz8.a,
            hz8.a,
            hz8.a,
            hi0.c(hz8.a),
            e24.a,
            serializers[9],
            serializers[10],
            e24.a,
            hz8.a,
            hz8.a,
            hz8.a,
            hi0.c(e24.a)
        )
    }

    /**
     * Writes all sixteen elements in index order whatever their values, then calls c with the
     * descriptor.
     */
    override fun serialize(encoder: xt2, value: ActivationContextDto) {
        val compositeEncoder = encoder.b(descriptor)

        compositeEncoder.i(
            descriptor,
            0,
            e24.a,
            value.productId
        )
        val serializers = ActivationContextDto.childSerializers
        compositeEncoder.i(
            descriptor,
            1,
            serializers[1],
            value.applicationIds
        )
        // The cast holds only if encoder.b returns an hq8. Otherwise a ClassCastException is
        // thrown after indices 0 and 1 have already been written.
        val structureEncoder = compositeEncoder as hq8
        structureEncoder.R(descriptor, 2, value.applicationLocalizationId)
        structureEncoder.R(descriptor, 3, value.applicationVersion)
        structureEncoder.R(descriptor, 4, value.hardwareId)
        structureEncoder.R(descriptor, 5, value.machineUniversalTime)
        structureEncoder.R(descriptor, 6, value.installationId)
        compositeEncoder.i(
            descriptor,
            7,
            hz8.a,
            value.previousActivationCode
        )
        // O takes index, value, then descriptor, unlike R and Q, which take the descriptor first.
        structureEncoder.O(8, value.serviceId, descriptor)
        structureEncoder.Q(descriptor, 9, serializers[9], value.devicePlatform)
        structureEncoder.Q(descriptor, 10, serializers[10], value.userAgreements)
        structureEncoder.O(11, value.ppcsId, descriptor)
        structureEncoder.R(descriptor, 12, value.os)
        structureEncoder.R(descriptor, 13, value.osVersion)
        structureEncoder.R(descriptor, 14, value.deviceModel)
        compositeEncoder.i(
            descriptor,
            15,
            e24.a,
            value.carrier
        )
        compositeEncoder.c(descriptor)
    }
}
