/*
 * Serializes ActivationRenewal as a structure with one nullable string element, renewalForm, under
 * a fixed serial name. The descriptor, childSerializers, deserialize and serialize all refer to
 * that element by index 0, so they must stay aligned. Decoding reads elements until the decoder
 * reports the end, then passes a presence mask and the value to the ActivationRenewal constructor.
 * Encoding always writes the element, whether or not it is null.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * library's internal API.
 */
@OptIn(InternalSerializationApi::class)
internal object ActivationRenewalConfigSerializer : GeneratedSerializer<ActivationRenewal> {

    /**
     * The third argument, 1, is the element count and must equal the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykLicensesComponent.Config.ActivationRenewal",
            this,
            1
        ).apply {
            addElement("renewalForm", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array position 0 pairs with descriptor element 0, and the nullable wrapper matches the
        // String? value.
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ActivationRenewal {
        return decoder.decodeStructure(
            descriptor = descriptor,
            block = {
                var renewalForm: String? = null
                // bit mask of the elements that were read
                var seen = 0
                var i: Int = -1
                loop@ while (true) {
                    i = decodeElementIndex(
                        descriptor = descriptor,
                    )
                    when (i) {
                        0 -> {
                            // If the key appears twice, the assignment keeps the value read last.
                            renewalForm = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = 0,
                                deserializer = String.serializer(),
                                previousValue = renewalForm,
                            )
                            // Sets bit 0 of the mask. A missing key leaves seen at 0, while an
                            // explicit null gives seen 1; in both cases renewalForm is null.
                            seen = 1
                        }

                        // Any index other than 0 or DECODE_DONE is not in the descriptor and is
                        // rejected with UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(i)
                    }
                }
                return@decodeStructure ActivationRenewal(seen, renewalForm)
            }
        )
    }

    override fun serialize(encoder: Encoder, value: ActivationRenewal) {
        encoder.encodeStructure(
            descriptor = descriptor,
        ) {
            encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.renewalForm,
            )
        }
    }
}
