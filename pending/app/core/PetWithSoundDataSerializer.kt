/*
 * Converts PetWithSoundData to and from a three-element structure: petData through
 * CreatedPetDataSerializer, soundData through PetWithSoundData.serializers[1], and isSelected as a
 * primitive boolean. deserialize fills locals as the decoder reports indices, sets one mask bit
 * per element, and passes the mask with all three values to the PetWithSoundData constructor.
 * serialize writes the elements in index order 0, 1, 2.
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

object PetWithSoundDataSerializer : GeneratedSerializer<PetWithSoundData> {
    override fun deserialize(decoder: Decoder): PetWithSoundData = decoder.decodeStructure(descriptor) {
        var petData: CreatedPetData? = null
        var soundData: SoundData? = null
        var isSelected = false
        // Bit mask of the elements that were read
        var seenElements = 0
        some@ while (true) {
            // Elements may arrive in any order the format reports; indices outside 0..2 throw
            // UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    petData = decodeSerializableElement(descriptor, index, CreatedPetDataSerializer, petData)
                    seenElements = seenElements or 1
                }
                1 -> {
                    // The cast narrows the serializer's result to SoundData?.
                    soundData = decodeSerializableElement(descriptor, index, PetWithSoundData.serializers[index], soundData) as SoundData?
                    seenElements = seenElements or 2
                }
                2 -> {
                    // Booleans use the primitive element call rather than a nested serializer.
                    isSelected = decodeBooleanElement(descriptor, index)
                    seenElements = seenElements or 4
                }
                CompositeDecoder.DECODE_DONE -> break@some
                else -> throw UnknownFieldException(index)
            }
        }
        // Each element sets its own bit: 1 for petData, 2 for soundData, 4 for isSelected, so
        // reading petData and isSelected only gives 1 or 4 = 5. Missing elements stay null, or
        // false for isSelected.
        PetWithSoundData(seenElements, petData, soundData, isSelected)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.petka.presentation.main_screen.PetWithSoundData", this, 3).apply {
            addElement("petData", false)
            addElement("soundData", false)
            addElement("isSelected", false)
        }

    override fun serialize(encoder: Encoder, value: PetWithSoundData) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, CreatedPetDataSerializer, value.petData)
        encodeSerializableElement(descriptor, 1, PetWithSoundData.serializers[1], value.soundData)
        encodeBooleanElement(descriptor, 2, value.isSelected)
    }

    /**
     * Order matches element indices 0, 1 and 2 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CreatedPetDataSerializer, PetWithSoundData.serializers[1], Boolean.serializer())
}
