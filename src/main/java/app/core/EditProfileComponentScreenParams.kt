/*
 * Serializable screen parameters that carry the pet being edited under the key originalPet.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditProfileComponentScreenParams(
    @SerialName("originalPet") val originalPet: CreatedPetData,
) : ScreenParams {

}
