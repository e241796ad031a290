package app.core

import kotlinx.serialization.Serializable

/** The lost pet's profile sheet: the card when its data is here, the loader while it is null. */
@Serializable
data class ViewPublicProfileRootParams(val publicProfilePetData: PublicProfilePetData?) : ScreenParams
