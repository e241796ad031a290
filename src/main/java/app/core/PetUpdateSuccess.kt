/*
 * Wraps the updated pet as the success case of PetUpdateResult.
 */
package app.core

data class PetUpdateSuccess(
    val updatedPet: CreatedPetData
) : PetUpdateResult {
    override fun toString(): String = "Success(updatedPet=$updatedPet)"
}
