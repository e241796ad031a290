/*
 * Serializable pairing of created pet data with owner contact info, which may be null.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class LostPetData(
    val petData: CreatedPetData,
    val ownerContactInfo: OwnerContactInfo?
)
