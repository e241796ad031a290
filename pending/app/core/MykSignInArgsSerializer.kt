/*
 * Converts sign-in arguments, as LicenseScreenArgs, to and from kotlinx.serialization form using
 * an eight-element descriptor. Indices 0 to 4 are booleans, 5 is a license filter, 6 is a nullable
 * region and 7 is an agreement purpose. serialize writes all eight in index order, while
 * deserialize accepts any subset in any order and reports which ones arrived through a bit mask.
 * The descriptor's element order, the childSerializers array and the index constants in both
 * methods must stay aligned.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MykSignInArgsSerializer : KSerializer2 {
    /**
     * Element names are added in index order, so each name's position here is the index used by
     * every encode and decode call below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.signin.component.MykSignInComponent.Args", this, 8).apply {
            addElement("showVpnDisclaimer", false)
            addElement("showBackArrow", false)
            addElement("showExitConfirmOnInitialScreens", false)
            addElement("shouldUseQrScanner", false)
            addElement("shouldSuggestLicensesFromMyk", false)
            addElement("licenseFilter", false)
            addElement("preselectedRegion", false)
            addElement("agreementPurpose", false)
        }

    /**
     * The order matches the descriptor. The filter and agreement purpose serializers are reused
     * from LicenseScreenArgs.childSerializers at the same indices, and the region serializer is
     * wrapped to accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val licenseFilterSerializer = LicenseScreenArgs.childSerializers[5]
        val booleanType = BooleanSerializer.instance
        return arrayOf(
            booleanType,
            booleanType,
            booleanType,
            booleanType,
            booleanType,
            licenseFilterSerializer,
            SerializersKt.nullableSerializer(RegionSerializer.instance),
            LicenseScreenArgs.childSerializers[7],
        )
    }

    override fun deserialize(decoder: Decoder): LicenseScreenArgs {
        val descriptor2: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor2)

        val childSerializers = LicenseScreenArgs.childSerializers
        var showVpnDisclaimer = false
        var showBackArrow = false
        var showExitConfirmOnInitialScreens = false
        var shouldUseQrScanner = false
        var shouldSuggestLicensesFromMyk = false
        var licenseFilter: LicenseFilter? = null
        var preselectedRegion: Region2? = null
        var agreementPurpose: AgreementPurpose? = null
        // Each decoded index sets bit 1 shl index, so the mask lists the elements that were
        // present. For example, input with only showBackArrow and licenseFilter gives 0x02 or 0x20
        // = 0x22.
        var bitMask = 0
        var shouldDecodeElementIndex = true
        // Loops until decodeElementIndex returns -1. An index outside 0 to 7 throws
        // UnknownFieldException.
        while (shouldDecodeElementIndex) {
            when (val index = composite.decodeElementIndex(descriptor2)) {
                -1 -> shouldDecodeElementIndex = false
                0 -> {
                    showVpnDisclaimer = composite.decodeBooleanElement(descriptor2, 0)
                    bitMask = bitMask or 0x01
                }

                1 -> {
                    showBackArrow = composite.decodeBooleanElement(descriptor2, 1)
                    bitMask = bitMask or 0x02
                }

                2 -> {
                    showExitConfirmOnInitialScreens = composite.decodeBooleanElement(descriptor2, 2)
                    bitMask = bitMask or 0x04
                }

                3 -> {
                    shouldUseQrScanner = composite.decodeBooleanElement(descriptor2, 3)
                    bitMask = bitMask or 0x08
                }

                4 -> {
                    shouldSuggestLicensesFromMyk = composite.decodeBooleanElement(descriptor2, 4)
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    // If the key repeats, the value decoded earlier is handed to the decoder as
                    // the previous value.
                    licenseFilter = composite.decodeSerializableElement(descriptor2, 5, childSerializers[5], licenseFilter) as LicenseFilter?
                    bitMask = bitMask or 0x20
                }

                6 -> {
                    // The nullable decode accepts an explicit null region. If the element is
                    // absent, the region stays null and bit 0x40 stays clear.
                    preselectedRegion = composite.decodeNullableSerializableElement(descriptor2, 6, RegionSerializer.instance, preselectedRegion) as Region2?
                    bitMask = bitMask or 0x40
                }

                7 -> {
                    agreementPurpose = composite.decodeSerializableElement(
                        descriptor2,
                        7,
                        childSerializers[7],
                        agreementPurpose
                    ) as AgreementPurpose?
                    bitMask = bitMask or 0x80
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor2)
        // Fields missing from the input keep their defaults here, false or null. The mask is
        // passed first, ahead of the eight values in descriptor order.
        return LicenseScreenArgs(
            bitMask,
            showVpnDisclaimer,
            showBackArrow,
            showExitConfirmOnInitialScreens,
            shouldUseQrScanner,
            shouldSuggestLicensesFromMyk,
            licenseFilter,
            preselectedRegion,
            agreementPurpose
        )
    }

    override fun serialize(encoder: Encoder, value: LicenseScreenArgs) {
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val childSerializers = LicenseScreenArgs.childSerializers
        val index0 = 0

        // The composite must be a PainterResources or this cast throws. Every element is written
        // unconditionally, including a null region at index 6.
        with(composite as PainterResources) {
            encodeBooleanElement(descriptor, index0, value.showVpnDisclaimer)
            encodeBooleanElement(descriptor, 1, value.showBackArrow)
            encodeBooleanElement(descriptor, 2, value.showExitConfirmOnInitialScreens)
            encodeBooleanElement(descriptor, 3, value.shouldUseQrScanner)
            encodeBooleanElement(descriptor, 4, value.shouldSuggestLicensesFromMyk)
            encodeSerializableElement(descriptor, 5, childSerializers[5], value.licenseFilter)
            encodeNullableSerializableElement(descriptor, 6, RegionSerializer.instance, value.preselectedRegion)
            encodeSerializableElement(descriptor, 7, childSerializers[7], value.agreementPurpose)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.emptySerializers
}
