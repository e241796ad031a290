package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EditProfileComponentScreenParams(
    @SerialName("originalPet") val originalPet: Pet2,
) : Lifecycle2 {

    /**
     * Throws ClassCastException when the given CreatedPetData is not a Pet2.
     */
    constructor(originalPet: CreatedPetData) : this(
        originalPet = originalPet as Pet2,
    )
}
