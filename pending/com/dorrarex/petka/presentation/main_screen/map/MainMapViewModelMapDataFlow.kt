/*
 * Builds the map data stream for the selected pet and forwards every item to the receiving
 * collector. With no pet or no tag id, user location updates alone become map data. Otherwise it
 * combines user location, the selected tag's entry and the nearness flag. Each combination then
 * becomes either a connected-tag variant or a tag-location variant.
 */
package com.dorrarex.petka.presentation.main_screen.map

import app.core.CreatedPetData
import app.core.Flow2
import kotlinx.coroutines.flow.FlowCollector
import app.core.KtagGeo
import app.core.UserMapData
import app.core.UserWithConnectedTagMapData
import app.core.UserWithTagGeoMapData
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.core.emitAll
import com.dorrarex.petka.domain.location.LocationInfoInteractorImpl
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl

internal suspend fun FlowCollector<UserMapData>.emitMapDataFor(
    selectedNode: CreatedPetData?,
    locationInfo: LocationInfoInteractorImpl,
    selectedPetInteractor: SelectedPetInteractorImpl
) {
    selectedNode.toString()
    val flow: Flow2<UserMapData> = if (
        selectedNode == null
        || selectedNode.kTagId == null
    ) {
        // user location only, converted into map data
        object : Flow2<UserMapData> {
            override suspend fun collect(collector: FlowCollector<UserMapData>) {
                locationInfo.userLocationFlow.collect(MapStateConverter(collector))
            }
        }
    } else {
        // combine waits until all three sources have produced a value, then re-emits on any
        // change. distinctUntilChanged drops repeated equal locations and tag entries.
        combine(
            locationInfo.userLocationFlow.distinctUntilChanged(),
            // entry of the selected pet's tag from each tag map
            object : Flow2<KtagGeo?> {
                override suspend fun collect(collector: FlowCollector<KtagGeo?>) {
                    locationInfo.ktagStatesFlow.collect(SelectedPetEntryFilter(collector, selectedNode))
                }
            }.distinctUntilChanged(),
            selectedPetInteractor.isSelectedKtagNear
        ) { userGeo, ktagMapEntry, isNearby ->
            val needAnimateCamera = userGeo?.isFirstOrForceUpdated == true
                    || ktagMapEntry?.needAnimate == true
            // A nearby tag is passed by id only, without coordinates. The camera animates when the
            // location is first or forced, or the tag entry requests it.
            if (isNearby) {
                UserWithConnectedTagMapData(
                    userGeo?.coordinates,
                    selectedNode.kTagId,
                    userGeo?.isOutdated == true,
                    ktagMapEntry?.isOutdated == true,
                    needAnimateCamera
                )
            } else {
                UserWithTagGeoMapData(
                    userGeo?.coordinates,
                    ktagMapEntry?.geoData?.point,
                    selectedNode.kTagId,
                    userGeo?.isOutdated == true,
                    ktagMapEntry?.isOutdated == true,
                    needAnimateCamera
                )
            }
        }
    }
    emitAll(flow)
}
