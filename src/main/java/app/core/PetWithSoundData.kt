/*
 * Serializable pairing of a created pet with its sound and a selection flag.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class PetWithSoundData(val petData: CreatedPetData, val soundData: SoundData, val isSelected: Boolean)
