/*
 * Reads and writes LicenseScreenArgs2 as a kotlinx.serialization structure of fifteen named
 * elements, where the descriptor's element order fixes each field's index. deserialize loops over
 * the indices the decoder reports and stores each value in a local. For each one it sets bit 1 shl
 * index in a presence mask, then builds the args from the locals and the mask. serialize walks the
 * same indices in order and skips the first four elements when they hold their default, unless the
 * encoder asks for defaults. childSerializers gives one serializer per index in the same order, so
 * the descriptor, both loops and that array must change together.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.ActivationScenario
import com.dorrarex.platform.components.myk.auth.models.MykLicenseScreenVariant
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object MykRootComponentArgsSerializer : KSerializer2<LicenseScreenArgs2> {

    /**
     * The count of 15 must equal the number of addElement calls; elements 0 to 3 are optional and
     * may be absent, while 4 to 14 are marked required.
     */
    private val descriptor: TypeDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.root.component.MykRootComponent.Args", this, 15)
        .apply {
            addElement("showBackOnInitialScreens", isOptional = true)
            addElement("showVpnDisclaimer", isOptional = true)
            addElement("licensesScreenVariant", isOptional = true)
            addElement("showExitConfirmOnInitialScreens", isOptional = true)
            addElement("autoLoginType", isOptional = false)
            addElement("shouldUseSso", isOptional = false)
            addElement("licenseFilter", isOptional = false)
            addElement("shouldUseQrScanner", isOptional = false)
            addElement("isUsingHuaweiMobileServices", isOptional = false)
            addElement("isRuRegion", isOptional = false)
            addElement("shouldShowLearnMoreButtonInSsoAuthFailedDialog", isOptional = false)
            addElement("shouldHidePurchaseButton", isOptional = false)
            addElement("regionMode", isOptional = false)
            addElement("activationScenario", isOptional = false)
            addElement("isPreselectedSsoProvidersEmpty", isOptional = false)
        }

    /**
     * Input order need not match index order, because each index is dispatched through the when; a
     * repeated index overwrites the earlier value, and object elements pass the earlier value to
     * the decoder as the previous value.
     */
    public override fun deserialize(decoder: ValueDecoder): LicenseScreenArgs2 {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = LicenseScreenArgs2.childSerializers
        // Bit i is set when element i is read: reading only elements 0, 4 and 5 gives 1 + 16 + 32
        // = 49, and reading all fifteen gives 32767.
        var presentMask = 0
        // Locals start at false or null, and an element missing from the input keeps that start
        // value with its bit left clear.
        var regionMode: RegionMode? = null
        var showBackOnInitialScreens = false
        var showVpnDisclaimer = false
        var autoLoginType: AutoLoginAction2? = null
        var activationScenario: ActivationScenario? = null
        var licenseFilter: LicenseFilter? = null
        var showExitConfirmOnInitialScreens = false
        var isPreselectedSsoProvidersEmpty: Boolean? = null
        var shouldUseSso = false
        var licensesScreenVariant: MykLicenseScreenVariant? = null
        var shouldUseQrScanner = false
        var isUsingHuaweiMobileServices = false
        var isRuRegion = false
        var shouldShowLearnMoreButtonInSsoAuthFailedDialog = false
        var shouldHidePurchaseButton = false
        var reading = true
        while (reading) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop; any index outside 0 to 14 throws UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    showBackOnInitialScreens = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    presentMask = presentMask or 1
                }
                1 -> {
                    showVpnDisclaimer = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    presentMask = presentMask or 2
                }
                2 -> {
                    licensesScreenVariant = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2], licensesScreenVariant) as MykLicenseScreenVariant?
                    presentMask = presentMask or 4
                }
                3 -> {
                    showExitConfirmOnInitialScreens = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    presentMask = presentMask or 8
                }
                4 -> {
                    // Element 4 may be an explicit null, so it is read through the nullable path,
                    // and its bit is set even when the value read is null.
                    autoLoginType = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, serializers[4], autoLoginType) as AutoLoginAction2?
                    presentMask = presentMask or 16
                }
                5 -> {
                    shouldUseSso = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    presentMask = presentMask or 32
                }
                6 -> {
                    licenseFilter = compositeDecoder.decodeSerializableElement(descriptor, 6, serializers[6], licenseFilter) as LicenseFilter?
                    presentMask = presentMask or 64
                }
                7 -> {
                    shouldUseQrScanner = compositeDecoder.decodeBooleanElement(descriptor, 7)
                    presentMask = presentMask or 128
                }
                8 -> {
                    isUsingHuaweiMobileServices = compositeDecoder.decodeBooleanElement(descriptor, 8)
                    presentMask = presentMask or 256
                }
                9 -> {
                    isRuRegion = compositeDecoder.decodeBooleanElement(descriptor, 9)
                    presentMask = presentMask or 512
                }
                10 -> {
                    shouldShowLearnMoreButtonInSsoAuthFailedDialog = compositeDecoder.decodeBooleanElement(descriptor, 10)
                    presentMask = presentMask or 1024
                }
                11 -> {
                    shouldHidePurchaseButton = compositeDecoder.decodeBooleanElement(descriptor, 11)
                    presentMask = presentMask or 2048
                }
                12 -> {
                    regionMode = compositeDecoder.decodeSerializableElement(descriptor, 12, serializers[12], regionMode) as RegionMode?
                    presentMask = presentMask or 4096
                }
                13 -> {
                    activationScenario = compositeDecoder.decodeSerializableElement(descriptor, 13, serializers[13], activationScenario) as ActivationScenario?
                    presentMask = presentMask or 8192
                }
                14 -> {
                    // Element 14 is a nullable Boolean, so a present null and an absent element
                    // both leave null; only bit 16384 tells them apart.
                    isPreselectedSsoProvidersEmpty = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, BoolSerializer, isPreselectedSsoProvidersEmpty) as Boolean?
                    presentMask = presentMask or 16384
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The mask comes first, followed by the values in descriptor index order.
        return LicenseScreenArgs2(presentMask, showBackOnInitialScreens, showVpnDisclaimer, licensesScreenVariant, showExitConfirmOnInitialScreens, autoLoginType, shouldUseSso, licenseFilter, shouldUseQrScanner, isUsingHuaweiMobileServices, isRuRegion, shouldShowLearnMoreButtonInSsoAuthFailedDialog, shouldHidePurchaseButton, regionMode, activationScenario, isPreselectedSsoProvidersEmpty)
    }

    public override fun serialize(encoder: ValueEncoder, value: LicenseScreenArgs2) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Element 0 is written when defaults are requested or the value is false, so true is its
        // omitted default; a reader that finds it absent still keeps its local false, and only the
        // clear bit 1 marks the omission.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc) || !value.showBackOnInitialScreens) {
            compositeEncoder.encodeBooleanElement(serialDesc, 0, value.showBackOnInitialScreens)
        }

        // Elements 1 and 3 treat false as the default and are written only when true or when
        // defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc) || value.showVpnDisclaimer) {
            compositeEncoder.encodeBooleanElement(serialDesc, 1, value.showVpnDisclaimer)
        }

        // Element 2 is skipped when it equals ButtonUseAnotherLicense.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc) || value.licensesScreenVariant != MykLicenseScreenVariant.ButtonUseAnotherLicense) {
            compositeEncoder.encodeSerializableElement(serialDesc, 2, LicenseScreenArgs2.childSerializers[2], value.licensesScreenVariant)
        }

        if (compositeEncoder.shouldEncodeElementDefault(serialDesc) || value.showExitConfirmOnInitialScreens) {
            compositeEncoder.encodeBooleanElement(serialDesc, 3, value.showExitConfirmOnInitialScreens)
        }

        // Elements 4 to 14 are always written in index order; 4 and 14 use the nullable path so
        // that a null is encoded rather than dropped.
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 4, LicenseScreenArgs2.childSerializers[4], value.autoLoginType)
        compositeEncoder.encodeBooleanElement(serialDesc, 5, value.shouldUseSso)
        compositeEncoder.encodeSerializableElement(serialDesc, 6, LicenseScreenArgs2.childSerializers[6], value.licenseFilter)
        compositeEncoder.encodeBooleanElement(serialDesc, 7, value.shouldUseQrScanner)
        compositeEncoder.encodeBooleanElement(serialDesc, 8, value.isUsingHuaweiMobileServices)
        compositeEncoder.encodeBooleanElement(serialDesc, 9, value.isRuRegion)
        compositeEncoder.encodeBooleanElement(serialDesc, 10, value.shouldShowLearnMoreButtonInSsoAuthFailedDialog)
        compositeEncoder.encodeBooleanElement(serialDesc, 11, value.shouldHidePurchaseButton)
        compositeEncoder.encodeSerializableElement(serialDesc, 12, LicenseScreenArgs2.childSerializers[12], value.regionMode)
        compositeEncoder.encodeSerializableElement(serialDesc, 13, LicenseScreenArgs2.childSerializers[13], value.activationScenario)
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 14, BoolSerializer, value.isPreselectedSsoProvidersEmpty)
        compositeEncoder.endStructure(serialDesc)
    }

    /**
     * Returns the shared empty array, because the serialized type takes no type arguments here.
     */
    public override fun typeParameterSerializers(): Array<out ValueSerializer<*>> = EmptyArrays.serializers

    public override fun childSerializers(): Array<ValueSerializer<*>> {
        val serializers = LicenseScreenArgs2.childSerializers
        val booleanSerializer = BoolSerializer
        // Position i must hold the serializer for element i; the Boolean slots share one
        // BoolSerializer, and slots 4 and 14 are wrapped as nullable to match the nullable decode
        // and encode calls.
        return arrayOf(booleanSerializer, booleanSerializer, serializers[2], booleanSerializer, NullableSerializers.of(serializers[4]), booleanSerializer, serializers[6], booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, serializers[12], serializers[13], NullableSerializers.of(booleanSerializer))
    }

    public override fun serialDescriptor(): TypeDescriptor = descriptor
}
