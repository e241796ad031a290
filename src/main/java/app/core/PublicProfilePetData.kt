package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A lost pet's public card (the pet and its owner's contacts) and the MAC address of the tag that was heard. */
@Serializable
@SerialName("com.dorrarex.petka.presentation.public_profile_for_lost_pet.PublicProfilePetData")
data class PublicProfilePetData(
    val lostPetData: LostPetData,
    val kTagMacAddress: String,
)
