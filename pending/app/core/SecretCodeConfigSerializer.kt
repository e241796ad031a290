/*
 * Hand-written kotlinx.serialization serializer for SecretCode2 that treats it as a three-element
 * structure: a license filter through the first entry of SecretCode2.serializers, then the
 * booleans shouldSuggestLicensesFromMyk and isSignIn. serialize emits the elements in index order
 * between beginStructure and endStructure. deserialize reads indices until DECODE_DONE, in
 * whatever order the format yields them, and sets one mask bit per element read. It then hands the
 * mask and the values to the SecretCode2 constructor. Indices, descriptor element order and
 * childSerializers have to agree, or values land in the wrong fields.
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

internal object SecretCodeConfigSerializer : KSerializer2<SecretCode2> {

    /**
     * Element names and their order set the indices 0 to 2, and all three are registered as
     * non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.myk.auth.main.captcha.component.DefaultCaptchaComponent.Config.SecretCode",
            this,
            3
        ).apply {
            addElement("licenseFilter", false)
            addElement("shouldSuggestLicensesFromMyk", false)
            addElement("isSignIn", false)
        }

    override fun serialize(encoder: Encoder, value: SecretCode2) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            SecretCode2.serializers[0],
            value.licenseFilter
        )
        compositeEncoder.encodeBooleanElement(descriptor, 1, value.shouldSuggestLicensesFromMyk)
        compositeEncoder.encodeBooleanElement(descriptor, 2, value.isSignIn)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SecretCode2 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Read once, so every decode of element 0 below uses this same serializer list.
        val serializers = SecretCode2.serializers
        var loop = true
        // Bit mask of the elements that were read
        var seen = 0
        // Omitted elements keep these defaults; the mask marks which elements the input actually
        // supplied.
        var field1: LicenseFilter? = null
        var field2 = false
        var field3 = false
        while (loop) {
            when (
                val index =
                    compositeDecoder.decodeElementIndex(descriptor)
            ) {
                CompositeDecoder.DECODE_DONE -> {
                    loop = false
                }
                0 -> {
                    field1 = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], field1) as LicenseFilter?
                    seen = seen or 1
                }
                1 -> {
                    field2 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    field3 = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    // Bits 1, 2 and 4 stand for indices 0, 1 and 2, so reading all three elements
                    // gives mask 7.
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return SecretCode2(seen, field1, field2, field3)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SecretCode2.serializers[0],
            Boolean.serializer(),
            Boolean.serializer(),
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY
}
