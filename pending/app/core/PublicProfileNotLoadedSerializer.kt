/*
 * Converts a not-loaded intent, holding a Long tag id and a String MAC address, to and from
 * kotlinx.serialization structures. Both elements are declared required. deserialize accepts them
 * in any order, and serialize writes both in index order.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PublicProfileNotLoadedSerializer : GeneratedSerializer<NotLoadedIntent> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetIntent.NotLoaded",
      this, 2).apply {
            addElement("kTagId", false)
            addElement("kTagMacAddress", false)
    }

  override fun deserialize(decoder: Decoder): NotLoadedIntent {
    val compositeDecoder = decoder.beginStructure(descriptor)
    var notDone = true
    var kTagId = 0L
    var kTagMacAddress: String? = null
    // one bit per decoded element
    var seenMask = 0

    while (notDone) {
            // Elements may arrive in any order. Index -1 stops the loop, and unknown indices throw
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> notDone = false
                0 -> {
                    kTagId = compositeDecoder.decodeLongElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    kTagMacAddress = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
    compositeDecoder.endStructure(descriptor)
    // Example: both fields present give mask 3 (1 or 2). Only kTagId gives mask 1, with
    // kTagMacAddress still null. The mask and values go together to the constructor.
    return NotLoadedIntent(seenMask, kTagId, kTagMacAddress)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.EMPTY_SERIALIZER_ARRAY

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.INSTANCE,
      StringSerializer.INSTANCE)

  override fun serialize(encoder: Encoder, value: NotLoadedIntent) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeLongElement(descriptor, 0, value.kTagId)
    compositeEncoder.encodeStringElement(descriptor, 1, value.kTagMacAddress)
    compositeEncoder.endStructure(descriptor)
  }
}
