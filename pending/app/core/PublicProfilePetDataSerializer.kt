/*
 * Writes and reads PublicProfilePetData as a structure of two required elements, lostPetData
 * through LostPetDataSerializer and kTagMacAddress as a string. deserialize accepts the elements
 * in any order and records which ones arrived in a bitmask. It hands that mask and the possibly
 * null values to the PublicProfilePetData constructor.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PublicProfilePetDataSerializer : GeneratedSerializer<PublicProfilePetData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.petka.presentation.public_profile_for_lost_pet.PublicProfilePetData",
            PublicProfilePetDataSerializer,
            2
        ).apply {
            // False marks each element as not optional.
            addElement("lostPetData", false)
            addElement("kTagMacAddress", false)
        }

    override fun serialize(encoder: Encoder, value: PublicProfilePetData) {
        // Elements are written in descriptor order with the same indices that deserialize expects.
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(descriptor, 0, LostPetDataSerializer, value.lostPetData)
            encodeStringElement(descriptor, 1, value.kTagMacAddress)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PublicProfilePetData {
        var lostPetData: LostPetData? = null
        var kTagMacAddress: String? = null
        // One bit per element that was read
        var seenFields = 0

        decoder.beginStructure(descriptor).run {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // -1 marks the end of the structure
                    -1 -> break@loop
                    0 -> {
                        // The value already read is passed back in, so a repeated element is
                        // decoded with it as the old value.
                        lostPetData = decodeSerializableElement(descriptor, 0, LostPetDataSerializer, lostPetData)
                        seenFields = seenFields or 1
                    }

                    1 -> {
                        kTagMacAddress = decodeStringElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            endStructure(descriptor)
            // Example: when both elements were read, seenFields is 1 or 2, which is 3.
            return PublicProfilePetData(seenFields, lostPetData, kTagMacAddress)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // The type has no type parameters, so the array is empty.
        return SerializerArrays.EMPTY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Child serializers are listed in element index order.
        return arrayOf<KSerializer<*>>(LostPetDataSerializer, StringSerializer)
    }
}
