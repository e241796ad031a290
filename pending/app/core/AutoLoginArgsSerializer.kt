/*
 * Converts AutoLoginComponent.Args to and from kotlinx.serialization formats as an eight-element
 * structure. The descriptor fixes each field's index. serialize writes the fields in index order 0
 * to 7, and deserialize accepts them in whatever order the decoder reports. Booleans go through
 * the primitive element calls, while autoLoginType, licenseFilter and agreementPurpose use the
 * serializers at positions 3, 6 and 7 of Args.serializers. That array, the descriptor and
 * childSerializers must therefore keep the same index layout. deserialize records which indices it
 * read in a bit mask that it hands to the Args constructor.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AutoLoginArgsSerializer : GeneratedSerializer<AutoLoginComponent.Args> {
    /**
     * Elements are registered in index order, so the position of each addElement call is the index
     * that serialize and deserialize use, and reordering them changes the encoded layout. All
     * eight are marked as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.autologin.component.AutoLoginComponent.Args", this, 8).apply {
        addElement("showVpnDisclaimer", isOptional = false)
        addElement("showBackArrow", isOptional = false)
        addElement("showExitConfirmOnInitialScreens", isOptional = false)
        addElement("autoLoginType", isOptional = false)
        addElement("isInitialScreen", isOptional = false)
        addElement("shouldSuggestLicensesFromMyk", isOptional = false)
        addElement("licenseFilter", isOptional = false)
        addElement("agreementPurpose", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: AutoLoginComponent.Args
    ) {
        val compositeOutput = encoder.beginStructure(descriptor = descriptor)
        // Only entries 3, 6 and 7 are read here; the Boolean fields need no child serializer.
        val childSerializers = AutoLoginComponent.Args.serializers
        compositeOutput.encodeBooleanElement(descriptor = descriptor, index = 0, value = value.showVpnDisclaimer)
        compositeOutput.encodeBooleanElement(descriptor = descriptor, index = 1, value = value.showBackArrow)
        compositeOutput.encodeBooleanElement(descriptor = descriptor, index = 2, value = value.showExitConfirmOnInitialScreens)
        compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 3, serializer = childSerializers[3], value = value.autoLoginType)
        compositeOutput.encodeBooleanElement(descriptor = descriptor, index = 4, value = value.isInitialScreen)
        compositeOutput.encodeBooleanElement(descriptor = descriptor, index = 5, value = value.shouldSuggestLicensesFromMyk)
        compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 6, serializer = childSerializers[6], value = value.licenseFilter)
        compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 7, serializer = childSerializers[7], value = value.agreementPurpose)
        compositeOutput.endStructure(descriptor = descriptor)
    }

    /**
     * Reads elements until DECODE_DONE, leaving each local null until its index arrives, then
     * builds Args through the constructor that takes the seen mask.
     */
    override fun deserialize(decoder: Decoder): AutoLoginComponent.Args {
        val compositeInput = decoder.beginStructure(descriptor = descriptor)
        val childSerializers = AutoLoginComponent.Args.serializers
        var showVpnDisclaimer: Boolean? = null
        var showBackArrow: Boolean? = null
        var showExitConfirmOnInitialScreens: Boolean? = null
        var autoLoginType: AutoLoginAction2? = null
        var isInitialScreen: Boolean? = null
        var shouldSuggestLicensesFromMyk: Boolean? = null
        var licenseFilter: LicenseFilter? = null
        var agreementPurpose: AgreementPurpose? = null
        // Bit i is set when index i is read; for example, reading indices 0, 3 and 7 gives
        // 0b10001001, which is 137.
        var bitMask0 = 0

        // Formats may report indices out of order or repeat one; a repeated Boolean simply
        // overwrites the earlier value.
        decodeLoop@ while (true) {
            when (val index = compositeInput.decodeElementIndex(descriptor = descriptor)) {
                0 -> {
                    showVpnDisclaimer = compositeInput.decodeBooleanElement(descriptor = descriptor, index = 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    showBackArrow = compositeInput.decodeBooleanElement(descriptor = descriptor, index = 1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    showExitConfirmOnInitialScreens = compositeInput.decodeBooleanElement(descriptor = descriptor, index = 2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    // Passing the current value as previousValue lets the child deserializer see
                    // an earlier value if the index repeats; the cast narrows the result of the
                    // untyped serializer.
                    autoLoginType = compositeInput.decodeSerializableElement(descriptor = descriptor, index = 3, deserializer = childSerializers[3], previousValue = autoLoginType) as AutoLoginAction2?
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    isInitialScreen = compositeInput.decodeBooleanElement(descriptor = descriptor, index = 4)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    shouldSuggestLicensesFromMyk = compositeInput.decodeBooleanElement(descriptor = descriptor, index = 5)
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    licenseFilter = compositeInput.decodeSerializableElement(descriptor = descriptor, index = 6, deserializer = childSerializers[6], previousValue = licenseFilter) as LicenseFilter?
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    agreementPurpose = compositeInput.decodeSerializableElement(descriptor = descriptor, index = 7, deserializer = childSerializers[7], previousValue = agreementPurpose) as AgreementPurpose?
                    bitMask0 = bitMask0 or 0b10000000
                }
                // DECODE_DONE ends the loop, and any other index outside 0 to 7 reaches the next
                // branch and fails with UnknownFieldException rather than being skipped.
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor = descriptor)
        // Missing Booleans are passed as false and missing objects as null, while seen1 carries
        // the mask so the constructor can tell which fields actually appeared.
        return AutoLoginComponent.Args(
            seen1 = bitMask0,
            showVpnDisclaimer = showVpnDisclaimer ?: false,
            showBackArrow = showBackArrow ?: false,
            showExitConfirmOnInitialScreens = showExitConfirmOnInitialScreens ?: false,
            autoLoginType = autoLoginType,
            isInitialScreen = isInitialScreen ?: false,
            shouldSuggestLicensesFromMyk = shouldSuggestLicensesFromMyk ?: false,
            licenseFilter = licenseFilter,
            agreementPurpose = agreementPurpose,
            serializationConstructorMarker = null,
        )
    }

    /**
     * Must list serializers in descriptor index order, matching the ones that serialize and
     * deserialize use for each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerial1 = AutoLoginComponent.Args.serializers
        return arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), typeSerial1[3], Boolean.serializer(), Boolean.serializer(), typeSerial1[6], typeSerial1[7])
    }
}
