/*
 * Converts AutoLoginTypeArgs.Qr to and from a structure with one required string element,
 * qrCodeToken, at index 0. serialize writes that element between beginStructure and endStructure.
 * deserialize reads elements by index until the decoder reports completion, and only then builds
 * the object. childSerializers returns the String serializer in the same index order that the
 * descriptor declares.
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

@OptIn(InternalSerializationApi::class)
object AutoLoginQrArgsSerializer : GeneratedSerializer<AutoLoginTypeArgs.Qr> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.root.model.AutoLoginTypeArgs.Qr", this, 1
    ).apply {
        addElement("qrCodeToken", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): AutoLoginTypeArgs.Qr {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var qrCodeToken: String? = null
        var bitMask0 = 0
        // Formats may supply elements in any order, so decoding asks for the next index each time.
        // Any index other than 0 throws UnknownFieldException.
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    qrCodeToken = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If the input carried no qrCodeToken, the variable is still null and the non-null
        // assertion throws here.
        return AutoLoginTypeArgs.Qr(
            qrCodeToken = qrCodeToken!!
        )
    }

    override fun serialize(encoder: Encoder, value: AutoLoginTypeArgs.Qr) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.qrCodeToken)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }
}
