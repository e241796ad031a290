/*
 * Converts PetCreationDoneParams to and from a one-element structure holding petData, which is
 * encoded and decoded through CreatedPetDataSerializer. deserialize collects the element and a bit
 * mask of what was read, then builds PetCreationDoneParams from both. serialize writes the same
 * element at index 0.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PetCreationDoneScreenParamsSerializer : GeneratedSerializer<PetCreationDoneParams> {
    override fun deserialize(decoder: Decoder): PetCreationDoneParams = decoder.decodeStructure(descriptor) {
        var petData: CreatedPetData? = null
        // Bit mask of the elements that were read
        var seenElements = 0
        // Loops until DECODE_DONE; an index other than 0 throws UnknownFieldException.
        some@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    petData = decodeSerializableElement(descriptor, index, CreatedPetDataSerializer, petData)
                    seenElements = seenElements or 1
                }
                CompositeDecoder.DECODE_DONE -> break@some
                else -> throw UnknownFieldException(index)
            }
        }
        // The mask is 1 if petData was present, otherwise 0 with petData left null.
        PetCreationDoneParams(seenElements, petData)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationDoneComponentScreenParams", PetCreationDoneScreenParamsSerializer, 1).apply {
            // Index 0 here must match the index used in serialize and childSerializers.
            addElement("petData", false)
        }

    override fun serialize(encoder: Encoder, value: PetCreationDoneParams) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CreatedPetDataSerializer, value.petData)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CreatedPetDataSerializer)
}
