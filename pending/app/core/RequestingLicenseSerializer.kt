/*
 * Serializer for RequestingLicense, whose two int fields, title and subtitle, are both optional.
 * serialize writes each field only when it differs from its default string resource or the encoder
 * asks for defaults. deserialize reads whichever indices arrive and passes a presence bitmask,
 * together with the values, to the RequestingLicense constructor.
 */
package app.core

import com.dorrarex.strings.R
import kotlinx.serialization.UnknownFieldException

internal object RequestingLicenseSerializer : KSerializer2 {

    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.f("com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthDialogType.InProgress.RequestingLicense", this, 2).apply {
            j("title", true)
            j("subtitle", true)
        }

    override fun serialize(encoder: Encoder, `value`: Any) {
        val license = value as RequestingLicense
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A title equal to its default resource id is omitted unless defaults are forced; subtitle
        // follows the same rule.
        if (output.shouldEncodeDefaults(descriptor) || license.title != R.string.uikit2_signin_2fa_progreas_dialog_requesting_license_title) {
            (output as PainterResources).encodeIntElement(0, license.title, descriptor)
        }
        if (output.shouldEncodeDefaults(descriptor) || license.subtitle != R.string.uikit2_signin_2fa_progress_dialog_default_message) {
            (output as PainterResources).encodeIntElement(1, license.subtitle, descriptor)
        }
        output.endStructure(descriptor)
    }

    override fun getChildSerializers(): Array<KSerializer<*>> = EmptyArrays.EMPTY_SERIALIZERS

    override fun deserialize(decoder: Decoder): Any {
        val descriptor = descriptor
        // Bit 1 marks title as read and bit 2 marks subtitle; input with only a subtitle leaves
        // seen at 2 and title at 0.
        var seen = 0
        var title = 0
        var subtitle = 0
        var reading = true

        val input = decoder.beginStructure(descriptor)
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                title = input.decodeIntElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                subtitle = input.decodeIntElement(descriptor, 1)
                seen = seen or 2
            } else {
                // Any index other than 0, 1 or the end marker -1 aborts decoding.
                throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return RequestingLicense(seen, title, subtitle)
    }

    /**
     * One int serializer per element, in descriptor order.
     */
    override fun getFieldSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer.INSTANCE
        val intArray = arrayOf<KSerializer<*>>(intSerializer, intSerializer)
        return intArray
    }
}
