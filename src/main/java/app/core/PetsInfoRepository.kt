/*
 * Declares the pet and breed operations over the server's copy and the phone's copy. Every method
 * that changes a pet takes a CreatedPetData, except createOrUpdatePet, which accepts any PetData,
 * created or not.
 */
package app.core

/**
 * The user's pets and the breed catalogue: the server's copy, mirrored on the phone.
 */
interface PetsInfoRepository {
    suspend fun refreshPets(): PetsResult

    suspend fun refreshBreeds(): BreedsResult

    suspend fun createOrUpdatePet(pet: PetData): CreateOrUpdatePetResult

    /**
     * removeKtagFromRemotePet is passed through by the caller, which takes its value from the
     * interactor's overwrite flag.
     */
    suspend fun connectKtagToPet(pet: CreatedPetData, ktag: Ktag, removeKtagFromRemotePet: Boolean): PetUpdateResult

    suspend fun removeKtagFromPet(pet: CreatedPetData)

    suspend fun updatePetLostStatus(pet: CreatedPetData): LostStatusUpdateResult

    suspend fun deletePet(pet: CreatedPetData): DeletePetResult

    suspend fun getPetWithKtagId(ktagId: Long): CreatedPetData?

    suspend fun getPetWithId(id: String): CreatedPetData?

    suspend fun getPetsCount(): Int

    suspend fun getAllBreedsMap(): Map<String, List<Breed>>
}
