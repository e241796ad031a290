/*
 * Converts PetsResponse to and from a structure with one field, petsList. deserialize reads fields
 * in any order until DECODE_DONE, noting each seen field in a bit mask. It then passes the mask
 * and the list to PetsResponse's constructor. serialize always writes the list. The element
 * serializer in every path comes from PetsResponse.childSerializers[0], so encoding and decoding
 * of the list stay matched.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object QuickActionsDataSerializer : GeneratedSerializer<PetsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.petka.presentation.main_screen.quick_actions.QuickActionsState.Data", this, 1).apply {
            // Passing false marks petsList as not optional in the descriptor.
            addElement("petsList", false)
        }

    override fun deserialize(decoder: Decoder): PetsResponse {
        var bitMask = 0
        val decoder_input = decoder.beginStructure(descriptor)
        var petsList: List<*>? = null
        while (true) {
            val value = decoder_input.decodeElementIndex(descriptor)
            when (value) {
                0 -> {
                    // The previous petsList is passed in as the old value. The decoder can use it
                    // if the field appears more than once.
                    petsList = decoder_input.decodeSerializableElement(descriptor, 0, PetsResponse.childSerializers[0], petsList) as List<*>?
                    bitMask = bitMask or (1 shl 0)
                }
                // When the input has no petsList, the mask stays 0 and petsList stays null when
                // passed on.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(value)
            }
        }
        decoder_input.endStructure(descriptor)
        return PetsResponse(bitMask, petsList)
    }

    /**
     * PetsResponse has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(PetsResponse.childSerializers[0])

    override fun serialize(encoder: Encoder, value: PetsResponse) {
        val encoder_output = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        encoder_output.encodeSerializableElement(descriptor, 0, PetsResponse.childSerializers[0] as KSerializer<Any?>, value.petsList)
        encoder_output.endStructure(descriptor)
    }
}
