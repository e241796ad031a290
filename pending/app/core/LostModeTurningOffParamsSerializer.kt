/*
 * Serializes LostModeTurningOffScreenParams as a structure with one required string element,
 * petId. Deserialize loops over element indices, records which fields were read in a bitmask and
 * passes that mask with the value to the params constructor; serialize writes the single element
 * back.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LostModeTurningOffParamsSerializer : GeneratedSerializer<LostModeTurningOffScreenParams> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.LostModeTurningOffComponentScreenParams",
        this,
        1
    ).apply {
        // Registered as non-optional at index 0, the index both deserialize and serialize use.
        addElement("petId", false)
    }

    override fun deserialize(decoder: Decoder): LostModeTurningOffScreenParams {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var seen = 0
        var petId: String? = null
        while (true) {
            val index = composite.decodeElementIndex(desc)
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) {
                break
            }
            if (index == 0) {
                petId = composite.decodeStringElement(desc, 0)
                // Bit 0 marks petId as read; if it never arrives, seen stays 0 and petId stays
                // null.
                seen = seen or 1
            } else {
                // Any other index is a field the descriptor does not declare.
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return LostModeTurningOffScreenParams(seen, petId)
    }

    override fun serialize(encoder: Encoder, value: LostModeTurningOffScreenParams) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.petId)
        composite.endStructure(desc)
    }

    /**
     * Element serializers in descriptor order: one String for petId.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf()
    }
}
