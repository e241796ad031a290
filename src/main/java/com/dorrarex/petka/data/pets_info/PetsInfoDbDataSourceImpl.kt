/*
 * Wraps the pets and breeds DAOs so that every operation runs on the IO dispatcher. Writes convert
 * CreatedPetData into PetEntity rows and turn the kind-keyed breed map into flat BreedEntity rows.
 * Reads convert back, building CreatedPetData with networkConfig.baseUrl. networkConfig is public
 * so that the mappers in this package can build pets with the same base URL.
 */
package com.dorrarex.petka.data.pets_info

import app.core.BreedEntity
import app.core.BreedsDao
import app.core.CreatedPetData
import app.core.Ktag
import app.core.PetBreed
import app.core.toCreatedPetData
import app.core.toPetEntity
import com.dorrarex.petka.domain.models.PetKind
import app.core.DispatchersProvider
import app.core.NetworkConfig
import app.core.PetEntity
import app.core.PetsDao
import app.core.PetsInfoDbDataSource
import kotlinx.coroutines.withContext

class PetsInfoDbDataSourceImpl constructor(
    private val breedsDao: BreedsDao,
    val petsDao: PetsDao,
    val networkConfig: NetworkConfig,
    private val dispatchersProvider: DispatchersProvider
) : PetsInfoDbDataSource {

    /**
     * Merges rather than replaces, so stored pets that are missing from the list are kept.
     */
    override suspend fun insertOrUpdatePets(pets: List<CreatedPetData>) {
        withContext(dispatchersProvider.io) {
            petsDao.insertOrUpdatePets(pets.map { it.toPetEntity() })
        }
    }

    /** The table is made to hold exactly the server's pets. */
    suspend fun updatePets(pets: List<CreatedPetData>) = withContext(dispatchersProvider.io) {
        petsDao.replaceAll(pets.map { it.toPetEntity() })
    }

    /** The catalogue is made to hold exactly the server's breeds, by kind name. */
    suspend fun updateBreeds(breeds: Map<String, List<PetBreed>>) = withContext(dispatchersProvider.io) {
        breedsDao.replaceAll(
            breeds.flatMap { (kindName, kindBreeds) ->
                val kindId = PetKind.valueOf(kindName).value
                kindBreeds.map { BreedEntity(id = it.id, kindId = kindId, name = it.name) }
            }
        )
    }

    /**
     * Reverses updateBreeds by mapping each row's kindId back to its PetKind name. first throws if
     * a stored kindId matches no kind, and kinds with no rows are absent from the map.
     */
    suspend fun getAllBreedsMap(): Map<String, List<PetBreed>> = withContext(dispatchersProvider.io) {
        breedsDao.getAll()
            .groupBy { entity -> PetKind.entries.first { it.value == entity.kindId }.name }
            .mapValues { (_, entities) -> entities.map { PetBreed(name = it.name, id = it.id) } }
    }

    suspend fun removeKtagFromAllPets(ktag: Ktag) = withContext(dispatchersProvider.io) {
        petsDao.removeKtagFromAllPets(ktag.id)
    }

    /**
     * Overwrites any ktag the pet already had; it does not clear the same ktag from other pets,
     * which removeKtagFromAllPets does.
     */
    suspend fun connectKtagToPet(ktag: Ktag, pet: CreatedPetData) = withContext(dispatchersProvider.io) {
        petsDao.setKtag(pet.id, ktag.id)
    }

    suspend fun removeKtagFromPet(pet: CreatedPetData) = withContext(dispatchersProvider.io) {
        petsDao.setKtag(pet.id, null)
    }

    suspend fun deletePet(pet: CreatedPetData) = withContext(dispatchersProvider.io) {
        petsDao.deletePet(pet.id)
    }

    /**
     * Returns null when no stored pet holds that ktag id.
     */
    suspend fun getPetWithKtagId(ktagId: Long): CreatedPetData? = withContext(dispatchersProvider.io) {
        petsDao.getPetWithKtagId(ktagId)?.toCreatedPetData(networkConfig.baseUrl)
    }

    suspend fun getPetWithId(id: String): CreatedPetData? = withContext(dispatchersProvider.io) {
        petsDao.getPetWithId(id)?.toCreatedPetData(networkConfig.baseUrl)
    }

    suspend fun getPetsCount(): Int = withContext(dispatchersProvider.io) {
        petsDao.getPetsCount()
    }

}
