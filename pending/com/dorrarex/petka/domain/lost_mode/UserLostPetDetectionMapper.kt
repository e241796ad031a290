/*
 * Maps each pair of a nearby flag and the user's geo info to the flag paired with a KtagGeo. The
 * KtagGeo is built from the user's coordinates and time and marked as a network fix.
 */
package com.dorrarex.petka.domain.lost_mode

import kotlinx.coroutines.flow.FlowCollector
import app.core.GeoData
import app.core.KtagGeo
import app.core.UserGeoInfo

internal class UserLostPetDetectionMapper(
    private val downstream: FlowCollector<Pair<Boolean, KtagGeo>>,
) : FlowCollector<Pair<Boolean, UserGeoInfo>> {
    override suspend fun emit(value: Pair<Boolean, UserGeoInfo>) {
        val (isNearby, userGeo) = value
        // The place counts as outdated when the pet isn't nearby or the user's geo is already
        // outdated; for example, (true, outdated info) still gives isOutdated true.
        downstream.emit(
            isNearby to KtagGeo(
                geo = GeoData(
                    coordinates = userGeo.coordinates,
                    time = userGeo.time,
                    isNetwork = true,
                ),
                isOutdated = !isNearby || userGeo.isOutdated,
                isFirstOrForceUpdated = userGeo.isFirstOrForceUpdated,
            )
        )
    }
}
