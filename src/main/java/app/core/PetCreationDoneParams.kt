package app.core

import kotlinx.serialization.Serializable

/** The pet creation's done screen, with the pet just created (handed on to the tag connection). */
@Serializable
data class PetCreationDoneParams(val petData: CreatedPetData) : ScreenParams
