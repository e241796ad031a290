package com.dorrarex.petka.domain.lost_mode

import app.core.GeoUpdater
import app.core.KtagGeo
import app.core.KtagsProximityObserver
import app.core.LostModeInteractor
import app.core.LostModeRepository2
import app.core.PermissionsInteractor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class LostModeInteractorImpl(
    private val lostModeRepository: LostModeRepository2,
    private val permissionsInteractor: PermissionsInteractor,
    private val ktagsProximityObserver: KtagsProximityObserver,
    private val userGeoDataSource: GeoUpdater,
) : LostModeInteractor {

    // One state flow per pet id, created on first request
    private val stateFlows = ConcurrentHashMap<Long, MutableStateFlow<KtagGeo?>>()

    override fun stateFor(petId: Long): MutableStateFlow<KtagGeo?> {
        // getOrPut on the concurrent map yields one flow per pet id, so every caller reads and
        // writes the same instance.
        return stateFlows.getOrPut(petId) { MutableStateFlow(null) }
    }

    override fun startLostPetDetectionInfoObserving(petId: Long, mac: String, scope: CoroutineScope) {
        // Collection runs until the given scope is cancelled; each call launches its own collector
        // for the tag.
        scope.launch {
            // publishes the detection info of the pet's tag into the pet's state flow
            lostModeRepository.observeLostPetDetectionInfo(mac).collect { stateFor(petId).value = it }
        }
    }
}
