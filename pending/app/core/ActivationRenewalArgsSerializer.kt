/*
 * Converts ActivationRenewalArgs to and from a structured format with one nullable string element,
 * renewalForm. serialize writes that element at index 0. deserialize loops over the element
 * indices the decoder reports and records in a bit mask which ones arrived. It then passes that
 * mask and the decoded value to the ActivationRenewalArgs constructor. Both directions share one
 * descriptor, and the index used in each call must match the element order declared there.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ActivationRenewalArgsSerializer : GeneratedSerializer<ActivationRenewalArgs> {
    /**
     * Element 0 here must match element 0 of the descriptor: a string that may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ActivationRenewalArgs {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var `local$renewalForm`: String? = null
        // Despite its name, the loop runs while this is true, and it only turns false when the
        // decoder reports DECODE_DONE.
        var decodingFinished = true
        var bits0 = 0
        while (decodingFinished) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    // Bit 0 records that renewalForm appeared in the input, so a decoded null can
                    // be told apart from a missing field: input with the field gives a mask of 1,
                    // input without it gives 0.
                    bits0 = bits0 or (1 shl 0)
                    `local$renewalForm` = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = `local$renewalForm`,
                    )
                }
                CompositeDecoder.DECODE_DONE -> decodingFinished = false
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return ActivationRenewalArgs(
            bits0,
            `local$renewalForm`,
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.activation.activationrenewal.component.ActivationRenewalComponent.Args", this, 1).apply {
        addElement("renewalForm", false)
    }

    override fun serialize(encoder: Encoder, value: ActivationRenewalArgs) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // The element is written even when renewalForm is null, so the output always carries it.
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.renewalForm)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
