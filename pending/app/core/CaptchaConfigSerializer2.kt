/*
 * Hand-written kotlinx.serialization serializer for Captcha2 that treats it as a two-element
 * structure: a license filter written through the first entry of Captcha2.serializers, and the
 * boolean shouldSuggestLicensesFromMyk. serialize writes both elements in index order between one
 * beginStructure and endStructure pair. deserialize reads element indices until DECODE_DONE, sets
 * one bit in a mask for each element read, and passes that mask with the values to the Captcha2
 * constructor. The descriptor's element order, the indices used in both directions and
 * childSerializers must stay aligned, or values land in the wrong fields.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CaptchaConfigSerializer2 : KSerializer2<Captcha2> {

    /**
     * Both elements are registered as non-optional, and their registration order fixes the indices
     * 0 and 1 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent.Config.Captcha",
        this,
        2,
    ).apply {
        addElement("licenseFilter", false)
        addElement("shouldSuggestLicensesFromMyk", false)
    }

    override fun serialize(encoder: Encoder, value: Captcha2) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            Captcha2.serializers[0],
            value.licenseFilter
        )

        compositeEncoder.encodeBooleanElement(
            descriptor,
            1,
            value.shouldSuggestLicensesFromMyk
        )

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Captcha2 {
        val compositeDecoder = decoder.beginStructure(descriptor)

        var loop = true
        // Bit mask of the elements that were read
        var seen = 0
        // Elements missing from the input keep these defaults; only the mask tells the constructor
        // which elements arrived.
        var field1: LicenseFilter? = null
        var field2 = false
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }

                0 -> {
                    // The current value is passed in as the previous value, and the untyped result
                    // is cast back to a nullable LicenseFilter.
                    field1 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        Captcha2.serializers.get(
                            0
                        ),
                        field1
                    ) as LicenseFilter?
                    seen = seen or 1
                }

                1 -> {
                    field2 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }

                else ->
                    throw UnknownFieldException(index)

            }
        }
        compositeDecoder.endStructure(descriptor)

        // Example: input that holds only shouldSuggestLicensesFromMyk gives mask 2 and a null
        // license filter.
        return Captcha2(seen, field1, field2)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Captcha2.serializers[0], Boolean.serializer()
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY
    }
}
