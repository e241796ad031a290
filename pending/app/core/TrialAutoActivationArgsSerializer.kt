/*
 * kotlinx.serialization serializer for Args, a structure with one required string element,
 * trialCode. serialize writes it as element 0. deserialize reads elements until DECODE_DONE, then
 * passes Args a bitmask of the fields it saw along with the value.
 */
package app.core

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

object TrialAutoActivationArgsSerializer : GeneratedSerializer<Args> {
    /**
     * The serial name and element list must match on both sides; element 0 is trialCode, and false
     * marks it as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.component.TrialAutoActivationComponent.Args",
        this,
        1,
    ).apply {
        addElement("trialCode", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: Args) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.trialCode)
    }

    override fun deserialize(decoder: Decoder): Args = decoder.decodeStructure(descriptor) {
        var trialCode: String? = null
        // Bit 0 is set once trialCode is read. For example, input without trialCode leaves the
        // mask at 0 and trialCode null, and Args receives both values unchanged.
        var seenMask = 0

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    trialCode = decodeStringElement(descriptor, 0)
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        Args(seenMask, trialCode)
    }
}
