/*
 * Turns each lost tag map description into a map view state and passes it to the downstream
 * collector. emit builds one of two map data shapes, one without the tag's point and one with it.
 * Both carry the user's coordinates, the time read from lostPetSource on that emit, and the tag's
 * outdated and present flags.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.LostKtagMapDescription
import app.core.LostPetMapViewState
import app.core.LostPetTimeSource
import app.core.UserWithConnectedTagMapData
import app.core.UserWithKTagMapData
import kotlinx.coroutines.flow.FlowCollector

class PublicProfileMapStateCollector(
    private val downstream: FlowCollector<LostPetMapViewState?>,
    private val lostPetSource: LostPetTimeSource,
) : FlowCollector<LostKtagMapDescription> {
    override suspend fun emit(value: LostKtagMapDescription) {
        val mapDescription = value

        val ktagGeoView = mapDescription.ktagGeo
        val kTagPresentState = ktagGeoView.present
        val isCoordinatesFresh = !ktagGeoView.geo.outdated && ktagGeoView.outdated
        // The connected variant, which has no tag point, is chosen only when isKtagNear holds and
        // isCoordinatesFresh is false; every other case takes the else branch with
        // ktagGeoView.geo.point.
        val mapData = if (mapDescription.isKtagNear && !isCoordinatesFresh) {
            // Without a userGeo, userCoordinates is null and isInaccurateCoordinateSource falls
            // back to true.
            UserWithConnectedTagMapData(
                userCoordinates = mapDescription.userGeo?.coordinates,
                kTagLatestReceiveTime = lostPetSource.time,
                isInaccurateCoordinateSource = mapDescription.userGeo?.isOutdated ?: true,
                kTagOutdated = ktagGeoView.outdated,
                kTagPresentState = kTagPresentState,
            )
        } else {
            UserWithKTagMapData(
                userCoordinates = mapDescription.userGeo?.coordinates,
                kTagPoint = ktagGeoView.geo.point,
                kTagLatestReceiveTime = lostPetSource.time,
                isInaccurateCoordinateSource = mapDescription.userGeo?.isOutdated ?: true,
                kTagOutdated = ktagGeoView.outdated,
                kTagPresentState = kTagPresentState,
            )
        }


        downstream.emit(mapData)
    }
}
