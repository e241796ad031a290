package com.dorrarex.petka.domain.lost_mode

import app.core.GeoUpdater
import app.core.KtagsProximityObserver
import app.core.LostModeInteractor
import app.core.LostModeRepository as LostModeRepository2
import app.core.LostPetData
import app.core.NoConnectionLostPetResult
import app.core.PermissionsInteractor
import app.core.SuccessLostPetResult
import app.core.UnknownErrorLostPetResult
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow

internal class LostModeInteractorImpl(
    private val lostModeRepository: LostModeRepository2,
    private val permissionsInteractor: PermissionsInteractor,
    // The tags near the phone and the user's place: asked only when the lost pet's place is followed.
    private val ktagsProximityObserver: Provider<KtagsProximityObserver>,
    private val userGeoDataSource: Provider<GeoUpdater>,
) : LostModeInteractor {

    // One state flow per pet id, created on first request
    private val stateFlows = ConcurrentHashMap<Long, MutableStateFlow<LostPetData?>>()

    override fun stateFor(petId: Long): MutableStateFlow<LostPetData?> {
        // getOrPut on the concurrent map yields one flow per pet id, so every caller reads and
        // writes the same instance.
        return stateFlows.getOrPut(petId) { MutableStateFlow(null) }
    }

    /**
     * Loads the card of each lost pet (by its tag's id) from the servers into its state flow; without a connection it
     * throws IOException, an error of the servers IllegalStateException, so that the caller can offer to try again.
     */
    override suspend fun fetchLostPets(ktagIds: List<Long>) {
        ktagIds.forEach { ktagId ->
            when (val result = lostModeRepository.fetchLostPetData(ktagId)) {
                is SuccessLostPetResult -> stateFor(ktagId).value = result.lostPetData
                NoConnectionLostPetResult -> throw IOException("no connection")
                UnknownErrorLostPetResult -> error("the servers gave no card for tag $ktagId")
                else -> Unit
            }
        }
    }

    override suspend fun lostPetDetectionInfo(ktagId: Long) = lostModeRepository.fetchLostPetDetectionInfo(ktagId)
}
