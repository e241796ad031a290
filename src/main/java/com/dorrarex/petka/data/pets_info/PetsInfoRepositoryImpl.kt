/*
 * Keeps pet and breed data in step between a network source and a local database source. Each
 * refresh or change goes to the network first, and only a success result triggers the matching
 * database write. The network result is then returned to the caller unchanged. Lookups and
 * removeKtagFromPet use the database alone. Each network-backed change logs its success flag
 * through the tracing interactor.
 */
package com.dorrarex.petka.data.pets_info

import app.core.BreedsResult
import app.core.BreedsSuccess
import app.core.CreateOrUpdatePetResult
import app.core.CreateOrUpdatePetSuccess
import app.core.CreatedPetData
import app.core.DeletePetResult
import app.core.DeletePetDeleted
import app.core.Ktag
import app.core.LostStatusUpdateResult
import app.core.LostStatusUpdateSuccess
import app.core.PetData
import app.core.PetUpdateResult
import app.core.PetUpdateSuccess
import app.core.PetsInfoDbDataSource
import app.core.PetsInfoNetworkDataSource
import app.core.PetsInfoRepository
import app.core.PetsResult
import app.core.PetsSuccess
import app.core.TracingInteractor
import app.core.logTrace

class PetsInfoRepositoryImpl constructor(
    val petsInfoDbDataSource: PetsInfoDbDataSource,
    val petsInfoNetworkDataSource: PetsInfoNetworkDataSource,
    val tracingInteractor: TracingInteractor
) : PetsInfoRepository {
    /**
     * The pets from a PetsSuccess are handed to updatePets. Any other result leaves the stored
     * pets as they were and is simply passed back.
     */
    override suspend fun refreshPets(): PetsResult =
        (petsInfoNetworkDataSource as PetsInfoNetworkDataSourceImpl).getAllPets().also { result ->
            if (result is PetsSuccess) {
                val petsData = result.pets
                (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).updatePets(petsData)
            }
        }

    /**
     * This follows the same pattern as refreshPets: stored breeds change only on BreedsSuccess.
     */
    override suspend fun refreshBreeds(): BreedsResult =
        (petsInfoNetworkDataSource as PetsInfoNetworkDataSourceImpl).getBreeds().also { result ->
            if (result is BreedsSuccess) {
                val breedsData = result.breeds
                (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).updateBreeds(breedsData)
            }
        }

    override suspend fun createOrUpdatePet(pet: PetData): CreateOrUpdatePetResult =
        (petsInfoNetworkDataSource as PetsInfoNetworkDataSourceImpl).createOrUpdatePet(pet).also { result ->
            val success = result is CreateOrUpdatePetSuccess
            tracingInteractor.logTrace(TAG, "PetsInfoRepositoryImpl::createOrUpdatePet success=$success")
            if (!success) return@also
            // Even on success, the database is written only when the returned pet is a
            // CreatedPetData; any other pet type ends the block without storing anything.
            val createdPet = result.pet as? CreatedPetData ?: return@also
            val petList = listOf(createdPet)
            (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).insertOrUpdatePets(petList)
        }

    /**
     * removeKtagFromRemotePet reaches only the network call. On success the local steps below run
     * the same way whatever its value.
     */
    override suspend fun connectKtagToPet(
        pet: CreatedPetData,
        ktag: Ktag,
        removeKtagFromRemotePet: Boolean
    ): PetUpdateResult =
        (petsInfoNetworkDataSource as PetsInfoNetworkDataSourceImpl)
            .connectKtagToPet(pet, ktag, removeKtagFromRemotePet)
            .also { result ->
                val success = result is PetUpdateSuccess
                tracingInteractor.logTrace(TAG, "PetsInfoRepositoryImpl::connectTagToPet success=$success")
                if (!success) return@also
                // The tag is detached from every stored pet before it is bound to this one
                (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).removeKtagFromAllPets(ktag)
                (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).connectKtagToPet(ktag, pet)
            }

    /**
     * This changes only the local database, with no network call and no result to report.
     */
    override suspend fun removeKtagFromPet(pet: CreatedPetData) {
        (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).removeKtagFromPet(pet)
    }

    override suspend fun updatePetLostStatus(pet: CreatedPetData): LostStatusUpdateResult =
        (petsInfoNetworkDataSource as PetsInfoNetworkDataSourceImpl).updatePetLostStatus(pet).also { result ->
            val success = result is LostStatusUpdateSuccess
            tracingInteractor.logTrace(TAG, "PetsInfoRepositoryImpl::updateLostStatus success=$success")
            // The pet passed in is stored as given, not a copy taken from the network response.
            if (success) {
                val updatedPet = listOf(pet)
                (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).insertOrUpdatePets(updatedPet)
            }
        }

    override suspend fun deletePet(pet: CreatedPetData): DeletePetResult =
        (petsInfoNetworkDataSource as PetsInfoNetworkDataSourceImpl).deletePet(pet).also { result ->
            val success = result is DeletePetDeleted
            tracingInteractor.logTrace(TAG, "PetsInfoRepositoryImpl::deletePet success=$success")
            // The database row is removed only when the result equals DeletePetDeleted. A failed
            // delete leaves the stored pet in place.
            if (result == DeletePetDeleted) {
                (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).deletePet(pet)
            }
        }

    /**
     * These getters read only the stored data and never refresh from the network first.
     */
    override suspend fun getPetWithKtagId(ktagId: Long) =
        (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).getPetWithKtagId(ktagId)

    override suspend fun getPetWithId(id: String) =
        (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).getPetWithId(id)

    override suspend fun getPetsCount() =
        (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).getPetsCount()

    override suspend fun getAllBreedsMap() =
        (petsInfoDbDataSource as PetsInfoDbDataSourceImpl).getAllBreedsMap()

    private companion object {
        // Every trace line in this class is logged under this tag.
        const val TAG = "Pets_"
    }
}
