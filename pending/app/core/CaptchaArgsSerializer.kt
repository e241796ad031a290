/*
 * Converts Args to and from a structure of three elements: two booleans and then a LicenseFilter.
 * serialize writes all three elements in index order. deserialize accepts the elements in whatever
 * order the decoder yields them and records each index it reads as a bit in a mask. It then hands
 * the mask and the values to the Args constructor. Both directions take the third element's
 * serializer from Args.argsSerializers.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object CaptchaArgsSerializer : GeneratedSerializer<Args> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaComponent.Args",
        this,
        3
    ).apply {
        // The false argument marks each element as not optional.
        addElement("isSignIn", false)
        addElement("shouldSuggestLicensesFromMyk", false)
        addElement("licenseFilter", false)
    }

    /**
     * The order of this array must follow the element indices 0, 1 and 2 used by the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), Boolean.serializer(), Args.argsSerializers[2])

    override fun serialize(encoder: Encoder, value: Args) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isSignIn)
            encodeBooleanElement(descriptor, 1, value.shouldSuggestLicensesFromMyk)
            encodeSerializableElement(descriptor, 2, Args.argsSerializers[2], value.licenseFilter)
        }
    }

    override fun deserialize(decoder: Decoder): Args =
        decoder.decodeStructure(descriptor) {
            // Indices 0, 1 and 2 set bits 0x1, 0x2 and 0x4. For example, input holding only
            // isSignIn and licenseFilter yields 0x5, which reaches Args as seen1.
            var maskSet = 0
            var isSignIn = false
            var shouldSuggest = false
            // Stays null when the element is absent; it is also passed as the previous value to
            // decodeSerializableElement.
            var licenseFilter: LicenseFilter? = null

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        isSignIn = decodeBooleanElement(descriptor, 0)
                        maskSet = maskSet or 0x1
                    }
                    1 -> {
                        shouldSuggest = decodeBooleanElement(descriptor, 1)
                        maskSet = maskSet or 0x2
                    }
                    2 -> {
                        // The decoded value is cast to the nullable LicenseFilter so that a null
                        // decoded value is kept.
                        licenseFilter = decodeSerializableElement(
                            descriptor, 2, Args.argsSerializers[2], licenseFilter
                        ) as LicenseFilter?
                        maskSet = maskSet or 0x4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            Args(
                seen1 = maskSet,
                isSignIn = isSignIn,
                shouldSuggestLicensesFromMyk = shouldSuggest,
                licenseFilter = licenseFilter,
            )
        }
}
