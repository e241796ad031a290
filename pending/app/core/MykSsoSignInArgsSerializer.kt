/*
 * Reads and writes MykSsoSignInArgs as a nine-element structure under a fixed serial name, with
 * element indices 0 to 8 set by the descriptor. The descriptor, childSerializers, deserialize and
 * serialize all share this index order, so a reordering in one has to be matched in all four.
 * Decoding collects fields in whatever order the decoder returns them and records which ones were
 * read in a bit mask. It then passes that mask with the values to MykSsoSignInArgs. Encoding
 * writes all nine elements in index order.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as internal serialization
 * API, so using them needs this opt-in.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MykSsoSignInArgsSerializer : GeneratedSerializer<MykSsoSignInArgs> {
    /**
     * Each addElement call assigns the next index, starting at 0, and passing false marks the
     * element as not optional; the count of 9 has to equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.myk.auth.main.sso.signin.component.MykSsoSignInComponent.Args",
            this,
            9,
        ).apply {
            addElement("showBackArrow", false)
            addElement("agreementPurpose", false)
            addElement("showExitConfirmOnInitialScreens", false)
            addElement("shouldSuggestLicensesFromMyk", false)
            addElement("licenseFilter", false)
            addElement("isUsingHuaweiMobileServices", false)
            addElement("isRuRegion", false)
            addElement("shouldShowLearnMoreButtonInSsoAuthFailedDialog", false)
            addElement("preselectedRegion", false)
        }

    /**
     * Returns one serializer per element index. Indices 1 and 4 reuse the serializers
     * MykSsoSignInArgs exposes for AgreementPurpose and LicenseFilter, and index 8 wraps
     * RegionSerializer so that it accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = MykSsoSignInArgs.childSerializers
        return arrayOf(
            Boolean.serializer(),
            childSerializers[1],
            Boolean.serializer(),
            Boolean.serializer(),
            childSerializers[4],
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            RegionSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder) =
        decoder.decodeStructure(descriptor) {
            // Bit mask of the elements read so far
            var seenElements = 0
            // Elements missing from the input keep these starting values, false or null, and leave
            // their bit in the mask clear.
            var showBackArrow = false
            var agreementPurpose: AgreementPurpose? = null
            var showExitConfirmOnInitialScreens = false
            var shouldSuggestLicenseFromMyk = false
            var licenseFilter: LicenseFilter? = null
            var isUsingHuaweiMobileServices = false
            var isRuRegion = false
            var shouldShowLearnMoreButtonInSsoAuthFailedDialog = false
            var preselectedRegion: Region? = null
            loop@ while (true) {
                // Each index sets its own bit, 1 shl index. For example, input holding only
                // showBackArrow and preselectedRegion yields the mask 0x1 or 0x100 = 0x101.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        showBackArrow = decodeBooleanElement(descriptor, 0)
                        seenElements = seenElements or 0x1
                    }
                    1 -> {
                        // The value read so far is handed over as previousValue. The cast back to
                        // AgreementPurpose? is needed because the child serializer is widened to
                        // KSerializer<Any?>.
                        agreementPurpose = decodeSerializableElement(
                            descriptor,
                            1,
                            MykSsoSignInArgs.childSerializers[1] as KSerializer<Any?>,
                            agreementPurpose,
                        ) as AgreementPurpose?
                        seenElements = seenElements or 0x2
                    }
                    2 -> {
                        showExitConfirmOnInitialScreens = decodeBooleanElement(descriptor, 2)
                        seenElements = seenElements or 0x4
                    }
                    3 -> {
                        shouldSuggestLicenseFromMyk = decodeBooleanElement(descriptor, 3)
                        seenElements = seenElements or 0x8
                    }
                    4 -> {
                        licenseFilter = decodeSerializableElement(
                            descriptor,
                            4,
                            MykSsoSignInArgs.childSerializers[4] as KSerializer<Any?>,
                            licenseFilter,
                        ) as LicenseFilter?
                        seenElements = seenElements or 0x10
                    }
                    5 -> {
                        isUsingHuaweiMobileServices = decodeBooleanElement(descriptor, 5)
                        seenElements = seenElements or 0x20
                    }
                    6 -> {
                        isRuRegion = decodeBooleanElement(descriptor, 6)
                        seenElements = seenElements or 0x40
                    }
                    7 -> {
                        shouldShowLearnMoreButtonInSsoAuthFailedDialog = decodeBooleanElement(descriptor, 7)
                        seenElements = seenElements or 0x80
                    }
                    8 -> {
                        // Unlike indices 1 and 4, this element goes through the nullable decode
                        // call with RegionSerializer directly, so an explicit null in the input is
                        // accepted.
                        preselectedRegion =
                            decodeNullableSerializableElement(descriptor, 8, RegionSerializer, preselectedRegion)
                        seenElements = seenElements or 0x100
                    }

                    // DECODE_DONE ends the loop; any index outside 0 to 8 throws
                    // UnknownFieldException instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
            // The mask goes first, ahead of the nine values in descriptor order.
            MykSsoSignInArgs(
                seenElements,
                showBackArrow,
                agreementPurpose,
                showExitConfirmOnInitialScreens,
                shouldSuggestLicenseFromMyk,
                licenseFilter,
                isUsingHuaweiMobileServices,
                isRuRegion,
                shouldShowLearnMoreButtonInSsoAuthFailedDialog,
                preselectedRegion,
            )
        }

    /**
     * Each of the nine elements is written whatever its value, with nothing left out for defaults,
     * in the index order the descriptor defines.
     */
    override fun serialize(encoder: Encoder, value: MykSsoSignInArgs) =
        value.let {
            encoder.encodeStructure(descriptor) {
                encodeBooleanElement(descriptor, 0, it.showBackArrow)
                encodeSerializableElement(
                    descriptor,
                    1,
                    MykSsoSignInArgs.childSerializers[1] as KSerializer<Any?>,
                    it.agreementPurpose,
                )
                encodeBooleanElement(descriptor, 2, it.showExitConfirmOnInitialScreens)
                encodeBooleanElement(descriptor, 3, it.shouldSuggestLicensesFromMyk)
                encodeSerializableElement(
                    descriptor,
                    4,
                    MykSsoSignInArgs.childSerializers[4] as KSerializer<Any?>,
                    it.licenseFilter,
                )
                encodeBooleanElement(descriptor, 5, it.isUsingHuaweiMobileServices)
                encodeBooleanElement(descriptor, 6, it.isRuRegion)
                encodeBooleanElement(descriptor, 7, it.shouldShowLearnMoreButtonInSsoAuthFailedDialog)
                encodeNullableSerializableElement(descriptor, 8, RegionSerializer, it.preselectedRegion)
            }
        }
}
