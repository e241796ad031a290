/*
 * Reads and writes CaptchaConfig as a structure of two elements. Index 0 is licenseFilter, handled
 * by the first entry of CaptchaConfig.elementSerializers, and index 1 is the Boolean
 * shouldSuggestLicensesFromMyk. The descriptor is built once in init and shared by descriptor(),
 * deserialize and serialize. childSerializers lists the element serializers in that same index
 * order.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.UnknownFieldException

object CaptchaConfigSerializer : GeneratedValueSerializer {
    @JvmField
    val serialDescriptor: kotlinx.serialization.internal.f

    init {
        val generated = kotlinx.serialization.internal.f(
            "com.dorrarex.platform.components.myk.auth.main.signup.component.DefaultMykSignUpComponent.Config.Captcha",
            this,
            2,
        )
        generated.j("licenseFilter", false)
        generated.j("shouldSuggestLicensesFromMyk", false)
        serialDescriptor = generated
    }

    override fun descriptor(): Descriptor {
        return serialDescriptor
    }

    /**
     * Loops until decodeElementIndex returns -1, so the elements may arrive in any order. Any
     * index other than 0 or 1 throws UnknownFieldException. An element that never arrives leaves
     * filter null and shouldSuggest false.
     */
    override fun deserialize(decoder: ValueDecoder): Any {
        val descriptor = serialDescriptor
        val structure = decoder.beginStructure(descriptor)
        val serializers = CaptchaConfig.elementSerializers
        var filter: LicenseFilter? = null
        var decoding = true
        // Bit 1 is set when licenseFilter is read and bit 2 when the flag is read. Both give 3 and
        // only the flag gives 2. The mask is passed to the CaptchaConfig constructor as its first
        // argument.
        var seenMask = 0
        var shouldSuggest = false
        while (decoding) {
            when (val index = structure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The earlier filter is passed as the previous value, so a repeated index 0
                    // decodes with it in hand.
                    filter = structure.decodeSerializableElement(descriptor, 0, serializers[0], filter) as LicenseFilter?
                    seenMask = seenMask or 1
                }
                1 -> {
                    shouldSuggest = structure.decodeBooleanElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        return CaptchaConfig(seenMask, filter, shouldSuggest)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer> {
        return CommonHelpers.EMPTY_SERIALIZERS
    }

    override fun childSerializers(): Array<ValueSerializer> {
        return arrayOf(CaptchaConfig.elementSerializers[0], BooleanValueSerializer.instance)
    }

    /**
     * A value that is not a CaptchaConfig throws ClassCastException. Otherwise both elements are
     * always written, in index order.
     */
    override fun serialize(encoder: ValueEncoder, value: Any) {
        val config = value as CaptchaConfig
        val descriptor = serialDescriptor
        val structure = encoder.beginStructure(descriptor)
        val serializer = CaptchaConfig.elementSerializers[0]
        val filter = config.licenseFilter
        val baseEncoder = structure as BaseStructureEncoder
        baseEncoder.encodeSerializableElement(descriptor, 0, serializer, filter)
        baseEncoder.encodeBooleanElement(descriptor, 1, config.shouldSuggestLicensesFromMyk)
        structure.endStructure(descriptor)
    }
}
