/*
 * Converts HCaptchaDialogConfig to and from a structure with one string element, siteKey, at index
 * 0. Decoding reads that element with decodeStringElement and passes the constructor a mask of 1
 * when siteKey arrived and 0 when it did not. Encoding writes siteKey on every call.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
public object HCaptchaDialogConfigSerializer : GeneratedSerializer<HCaptchaDialogConfig> {
    /**
     * Formats see the serial name given here as this type's name, not the Kotlin class name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.signup.component.DefaultMykSignUpComponent.DialogConfig.HCaptcha", HCaptchaDialogConfigSerializer, 1)
            .apply { addElement("siteKey", false) }

    public override fun deserialize(decoder: Decoder): HCaptchaDialogConfig {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var siteKey: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    siteKey = composite.decodeStringElement(desc, 0)
                    // Setting the mask to 1 instead of or-ing a bit is enough, because there is
                    // only one element; a repeated key overwrites siteKey.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // When the input has no siteKey, the constructor receives seen = 0 and a null siteKey.
        return HCaptchaDialogConfig(seen, siteKey)
    }

    public override fun serialize(
        encoder: Encoder,
        obj: HCaptchaDialogConfig,
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, obj.siteKey)
        composite.endStructure(desc)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The single entry matches the non-null string element declared in the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
