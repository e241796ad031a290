package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's pets and the breed catalogue for the rest of the app.
 */
interface PetsInfoInteractor {
    val breedsFlow: StateFlow<Map<String, Iterable<Breed>>>

    val breedNamesFlow: StateFlow<Map<String, Map<Int, String>>>

    suspend fun hasPets(): Boolean

    fun getAllPets(): Flow<List<CreatedPetData>>

    suspend fun preloadBreeds()

    suspend fun removeTagFromPet(pet: CreatedPetData): KtagRemoveResult

    suspend fun init()

    suspend fun fetchBreeds(): BreedsResult

    suspend fun fetchPets(): PetsResult

    fun getPetById(petId: String): Flow<CreatedPetData?>

    suspend fun deletePet(pet: CreatedPetData): DeletePetStatus

    suspend fun createOrUpdatePet(pet: Pet2): PetSaveResult

    suspend fun getPetsCount(): Int

    suspend fun getPetWithId(petId: String): CreatedPetData?

    /** The pet of [petId] as it changes; no pet (null) when no id is given. */
    fun observePet(petId: String?): Flow<CreatedPetData?>

    suspend fun updatePetLostStatus(pet: CreatedPetData): LostStatusUpdateResult

    suspend fun connectKtagToPet(pet: CreatedPetData, ktag: Ktag, overwrite: Boolean): PetUpdateResult

    suspend fun getPetWithKtagId(ktagId: Long): CreatedPetData?
}
