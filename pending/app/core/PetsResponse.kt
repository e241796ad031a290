/*
 * Serializable list of pets whose toString prints as Data.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class PetsResponse(val petsList: List<PetWithSoundData>) : PetsResult {
	override fun toString(): String {
		return "Data(petsList=$petsList)"
	}
}
