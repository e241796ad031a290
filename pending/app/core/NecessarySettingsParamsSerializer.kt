/*
 * Encodes and decodes NecessarySettingsMissingDialogParams as a two-element structure: a Boolean
 * showServices at index 0 and an optional FeatureRequirementsGroupInfo at index 1. The serializer
 * for index 1 is fetched from the params class's own childSerializers in the descriptor, in
 * serialize and in deserialize, so all three agree on how that element is written. Decoding
 * collects whichever elements arrive, records each one in a bit mask, and passes the mask to the
 * params constructor together with the values.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object NecessarySettingsParamsSerializer : GeneratedSerializer<NecessarySettingsMissingDialogParams> {
    /**
     * The serial name is a fixed string that differs from the Kotlin class name. The order of the
     * element calls defines indices 0 and 1, which serialize and deserialize use as literals, so
     * the two must stay in step.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dorrarex.petka.presentation.main_screen.dialogs.missing_settings.NecessarySettingsMissingDialogComponentScreenParams"
    ) {
        element("showServices", Boolean.serializer().descriptor)
        element(
            "featureRequirementsGroupInfo",
            NecessarySettingsMissingDialogParams.childSerializers()[1].descriptor
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), NecessarySettingsMissingDialogParams.childSerializers()[1])

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(
        encoder: Encoder,
        value: NecessarySettingsMissingDialogParams
    ): Unit = encoder.encodeStructure(descriptor) {
        // Both elements are always handed to the encoder, even when showServices is false or the
        // info is null.
        encodeBooleanElement(descriptor, 0, value.showServices)
        encodeSerializableElement(
            descriptor,
            1,
            NecessarySettingsMissingDialogParams.childSerializers()[1] as KSerializer<FeatureRequirementsGroupInfo?>,
            value.featureRequirementsGroupInfo
        )
    }

    override fun deserialize(decoder: Decoder): NecessarySettingsMissingDialogParams =
        decoder.decodeStructure(descriptor) {
            // These are the values used for absent input. For example, input carrying only
            // showServices = true ends with seen 1 and a null info.
            var showServices = false
            var featureRequirementsGroupInfo: FeatureRequirementsGroupInfo? = null
            // Bit mask of the elements that were present in the input
            var seen = 0

            while (true) {
                // Indices arrive in whatever order the decoder reports them. Any index other than
                // 0 or 1 throws UnknownFieldException instead of being skipped.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> {
                        showServices = decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        featureRequirementsGroupInfo = decodeSerializableElement(
                            descriptor,
                            1,
                            NecessarySettingsMissingDialogParams.childSerializers()[1] as KSerializer<FeatureRequirementsGroupInfo?>,
                            featureRequirementsGroupInfo
                        )
                        seen = seen or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // The mask goes in first, next to the values, so an element that was absent stays
            // distinguishable from one decoded with the default value.
            NecessarySettingsMissingDialogParams(
                seen,
                showServices,
                featureRequirementsGroupInfo
            )
        }
}
