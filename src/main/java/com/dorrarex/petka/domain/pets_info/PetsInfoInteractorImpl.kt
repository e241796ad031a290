/*
 * Sits between callers and the pets repository, publishing breed data through two state flows and
 * turning pets table queries into live Room flows. Breeds are first published from the
 * repository's stored map, then refreshed remotely in the application scope, and both paths go
 * through storeBreeds. The two query builders cast the repository to PetsInfoRepositoryImpl with a
 * PetsInfoDbDataSourceImpl source to reach the DAO. Tag removal and pet deletion ask the ktag
 * interactor first and touch the repository only for certain results.
 */
package com.dorrarex.petka.domain.pets_info

import androidx.room.CoroutinesRoom
import com.dorrarex.petka.data.pets_info.PetsInfoDbDataSourceImpl
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.core.Breed
import app.core.BreedsLoadSuccess
import app.core.BreedsResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.core.CreatedPetData
import app.core.DeletePetFailure
import app.core.DeletePetNotFound
import app.core.DeletePetStatus
import app.core.DeletePetSuccess
import app.core.GeneralAnalyticsInteractor
import app.core.KtagDeleted
import app.core.KtagNotFound
import app.core.KtagRemoveResult
import app.core.KtagsInfoInteractor
import app.core.NoKtagAssigned
import app.core.NoKtagRemoved
import app.core.PetListQuery
import app.core.PetsInfoCollector
import app.core.PetsInfoInteractor
import app.core.PetsInfoRepository
import app.core.PetsResult
import app.core.RemoveTagNotFound
import app.core.RemoveTagSuccess
import app.core.RoomSqlQuery
import app.core.TracingInteractor
import app.core.UnauthorizedState
import app.core.trace

/**
 * The repository is internal rather than private, so other code in the module can reach it
 * directly.
 */
class PetsInfoInteractorImpl constructor(private val applicationScope: CoroutineScope,
                                         internal val petsInfoRepository: PetsInfoRepository,
                                         private val ktagsInfoInteractor: KtagsInfoInteractor,
                                         private val generalAnalyticsInteractor: GeneralAnalyticsInteractor,
                                         private val tracingInteractor: TracingInteractor) :
        PetsInfoInteractor {

    /**
     * Starts as an empty map, so collectors see no breeds until storeBreeds runs.
     */
    private val breedsStateFlow: MutableStateFlow<Map<String, Iterable<Breed>>> =
        MutableStateFlow(emptyMap())
    override val breedsFlow: StateFlow<Map<String, Iterable<Breed>>> = breedsStateFlow.asStateFlow()

    /**
     * Always written together with breedsStateFlow from the same input, as a per-key map from
     * breed id to breed name.
     */
    private val breedNamesStateFlow =
        MutableStateFlow(emptyMap<String, Map<Int, String>>())

    override val breedNamesFlow: StateFlow<Map<String, Map<Int, String>>> = breedNamesStateFlow.asStateFlow()


    override suspend fun hasPets(): Boolean {
        // Any count of one or more gives true; zero gives false.
        return petsInfoRepository.getPetsCount() > 0
    }

    override fun getAllPets(): kotlinx.coroutines.flow.Flow<List<CreatedPetData>> {
        // Throws ClassCastException if the repository or its data source is any other
        // implementation.
        val dataSource = (petsInfoRepository as PetsInfoRepositoryImpl).petsInfoDbDataSource as PetsInfoDbDataSourceImpl
        val petsDao = dataSource.petsDao
        // Acquired with zero bind arguments because this query has no placeholders.
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM pets ORDER BY id")
        val tables = arrayOf("pets")
        val callable = PetListQuery(petsDao, query, 0)
        // Room re-runs the callable and emits again whenever the pets table changes; false means
        // the query is not wrapped in a transaction.
        val flow = CoroutinesRoom.createFlow(petsDao.database, false, tables, callable)
        return PetsInfoCollector(flow, dataSource, 0)
    }



    override suspend fun preloadBreeds() {
        val allBreeds = petsInfoRepository.getAllBreedsMap()
        storeBreeds(allBreeds)
    }



    /**
     * If the pet has no tag id or fetchKtag finds nothing, returns NoKtagAssigned without calling
     * deleteKtag. The pet record is cleared only when the delete result is RemoveTagSuccess; any
     * other result is returned unchanged and the pet keeps its tag.
     */
    override suspend fun removeTagFromPet(pet: CreatedPetData): KtagRemoveResult {
        pet.toString()
        val tag = pet.kTagId?.let { ktagsInfoInteractor.fetchKtag(it) }
        if (tag == null) {
            return NoKtagAssigned
        }
        tag.toString()
        val deleteResult = ktagsInfoInteractor.deleteKtag(tag.id, true)
        deleteResult.toString()
        val isSuccess = deleteResult is RemoveTagSuccess
        tracingInteractor.trace("Pets_", "PetsInfoInteractorImpl::removeTagFromPet success=$isSuccess")
        if (isSuccess) {
            petsInfoRepository.removeKtagFromPet(pet)
        }
        return deleteResult
    }



    /**
     * preloadBreeds is awaited, so stored breeds are published before init returns. The remote
     * refresh and the analytics count are launched in applicationScope, so init does not wait for
     * them and they may finish in either order.
     */
    override suspend fun init() {
        preloadBreeds()
        applicationScope.launch {
            fetchBreeds()
        }
        applicationScope.launch {
            generalAnalyticsInteractor.trackPetCount(petsInfoRepository.getPetsCount())
        }
    }

    override suspend fun fetchBreeds(): BreedsResult {
        val refreshAllBreedsResult = petsInfoRepository.refreshBreeds()
        // Only a successful refresh replaces the flows; on failure the earlier values stay.
        if (refreshAllBreedsResult is BreedsLoadSuccess) {
            storeBreeds(refreshAllBreedsResult.breeds)
        }
        return refreshAllBreedsResult
    }

    override suspend fun fetchPets(): PetsResult = petsInfoRepository.refreshPets()

    override fun getPetById(petId: String): kotlinx.coroutines.flow.Flow<CreatedPetData?> {
        val dataSource = (petsInfoRepository as PetsInfoRepositoryImpl).petsInfoDbDataSource as PetsInfoDbDataSourceImpl
        val petsDao = dataSource.petsDao
        // One bind argument, filled at index 1 because SQLite parameter indices start at 1.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM pets WHERE id = ?")
        query.bindString(1, petId)
        val tables = arrayOf("pets")
        val callable = PetListQuery(petsDao, query, 2)
        val flow = CoroutinesRoom.createFlow(petsDao.database, false, tables, callable)
        return PetsInfoCollector(flow, dataSource, 1)
    }

    /**
     * With no tag the pet goes straight to the repository delete. With a tag, the deleteKtag
     * result decides. KtagDeleted returns DeletePetSuccess and KtagNotFound returns
     * DeletePetNotFound, both without calling the repository. The four listed results return
     * DeletePetFailure. RemoveTagSuccess, or any result matched by no branch, falls through to the
     * repository delete.
     */
    override suspend fun deletePet(pet: CreatedPetData): DeletePetStatus {
        val tag = pet.kTagId
        if (tag != null) {
            val removeTagFromPetResult = ktagsInfoInteractor.deleteKtag(tag, true)
            removeTagFromPetResult.toString()
            tracingInteractor.trace("Pets_",
                "PetsInfoInteractorImpl::deletePet got k-tag remove success=${removeTagFromPetResult is RemoveTagSuccess}")
            when {
                removeTagFromPetResult == KtagDeleted -> {
                    return DeletePetSuccess
                }
                removeTagFromPetResult == KtagNotFound -> {
                    return DeletePetNotFound
                }
                removeTagFromPetResult == NoKtagRemoved ||
                       removeTagFromPetResult == NoKtagAssigned ||
                       removeTagFromPetResult == RemoveTagNotFound ||
                       removeTagFromPetResult == UnauthorizedState.instance -> {
                    return DeletePetFailure
                }
                removeTagFromPetResult == RemoveTagSuccess -> {

                }
            }
        }

        return petsInfoRepository.deletePet(pet)
    }

    override suspend fun createOrUpdatePet(pet: app.core.Pet2): app.core.PetSaveResult = petsInfoRepository.createOrUpdatePet(pet)

    override suspend fun getPetsCount(): Int = petsInfoRepository.getPetsCount()

    override suspend fun getPetWithId(petId: String): CreatedPetData? = petsInfoRepository.getPetWithId(petId)

    override fun observePet(petId: String?): kotlinx.coroutines.flow.Flow<CreatedPetData?> =
        if (petId == null) kotlinx.coroutines.flow.flowOf(null) else getPetById(petId)

    override suspend fun updatePetLostStatus(pet: CreatedPetData): app.core.LostStatusUpdateResult =
        petsInfoRepository.updatePetLostStatus(pet)

    override suspend fun connectKtagToPet(pet: CreatedPetData, ktag: app.core.Ktag, overwrite: Boolean): app.core.PetUpdateResult =
        petsInfoRepository.connectKtagToPet(pet, ktag, overwrite)

    override suspend fun getPetWithKtagId(ktagId: Long): CreatedPetData? = petsInfoRepository.getPetWithKtagId(ktagId)

    // Publishes the full breed lists and, per key, a breed id to name lookup.
    private fun storeBreeds(remoteBreeds: Map<String, @JvmSuppressWildcards Iterable<Breed>>) {

        // The breed lists are set before the name map, so a collector of both may briefly see new
        // lists with the old names.
        breedsStateFlow.value = remoteBreeds

        // For example, {"dog": [breed 3 "Beagle", breed 7 "Pug"]} becomes {"dog": {3: "Beagle", 7:
        // "Pug"}}; if two breeds share an id, associate keeps the later name.
        val preparedBreeds = remoteBreeds.mapValues { it.value.associate { 
            it.id to it.name
        } }
        breedNamesStateFlow.value = preparedBreeds
    }
}
