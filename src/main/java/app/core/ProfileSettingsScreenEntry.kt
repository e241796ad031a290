package app.core

import kotlinx.serialization.Serializable

/** The full pet profile's params (in no file: written from its callers): the pet it shows. */
@Serializable
data class ProfileSettingsScreenEntry(val pet: CreatedPetData) : ScreenParams
