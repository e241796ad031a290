/*
 * Stamps one fresh device location onto the given tags and merges the result into the owner's tag
 * geo map. Nothing happens when no tags are given, fine location permission is missing, or no
 * location is received.
 */
package com.dorrarex.petka.data.location

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import app.core.GeoData
import app.core.GeoPoint
import app.core.Ktag
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl

internal class LocationKtagsUpdater(
    private val ktagsToUpdate: Map<Ktag, Long>,
    private val owner: TagsGeoProximityDataSourceImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ktagsToUpdate.toString()
        if (ktagsToUpdate.isEmpty()) return
        val hasPermission = (owner.permissionsRepository as PermissionsRepositoryImpl).hasFineLocationPermission()
        if (!hasPermission) return

        val actor = (owner.locationProvider as LocationProviderImpl).fetchLocationAsync(10000L)
        val newGeo: Location? = actor.awaitReceive()

        if (newGeo != null) {
            // Every tag gets the same point and is marked verified, keeping only its own
            // timestamp: {A→100, B→200} yields two GeoData at one point with times 100 and 200.
            val newGeoStateMap = ktagsToUpdate.mapValues { (_, timestamp) ->
                GeoData(
                    GeoPoint(newGeo.latitude, newGeo.longitude, newGeo.accuracy.toDouble()),
                    timestamp,
                    isVerified = true
                )
            }
            TagsGeoProximityDataSourceImpl.mergeKtagsMap(newGeoStateMap, owner)
        }
    }
}
