/*
 * Turns phone locations into the user's geo state. A one-off read from forceUpdateUserGeo and a
 * continuous stream from startGeoObserving both pass each location to onLocationChanged. That
 * method saves the location to preferences only if it is newer than the stored one. It publishes
 * every location it receives to geoState, which stays null until the first one arrives.
 */
package com.dorrarex.petka.data.location

import android.location.Location
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import app.core.GeoPoint
import app.core.GeoUpdater
import app.core.LocationProvider
import app.core.UserDataPreferences
import app.core.UserGeoInfo
import app.core.UserPermissionsRepository
import app.core.describeLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserGeoDataSourceImpl(
    private val applicationScope: CoroutineScope,
    val userDataPreferences: UserDataPreferences,
    private val permissionsRepository: UserPermissionsRepository,
    private val locationProvider: LocationProvider,
) : GeoUpdater {
    /**
     * Null until the first location. Consumers such as the proximity source drop null values with
     * filterNotNull.
     */
    val mutableGeoState = MutableStateFlow<UserGeoInfo?>(null)
    override val geoState: StateFlow<UserGeoInfo?> = mutableGeoState.asStateFlow()

    /**
     * The read is launched on applicationScope and not awaited. If the provider returns no
     * location, the state stays unchanged.
     */
    override fun forceUpdateUserGeo() {
        applicationScope.launch {
            locationProvider.getCurrentLocationOrNull(5000L).await()?.let { location ->
                onLocationChanged(location, permissionsRepository.hasFineLocationPermission())
            }
        }
    }

    /**
     * The collection lives in the caller's scope and stops when that scope is cancelled. Each call
     * starts one more collector.
     */
    override fun startGeoObserving(scope: CoroutineScope) {
        scope.launch {
            locationProvider.observeLocation(5000L).filterNotNull().collect { location ->
                onLocationChanged(location, permissionsRepository.hasFineLocationPermission())
            }
        }
    }

    /**
     * Callers pass whether fine location permission is held at the moment the location arrives.
     */
    private fun onLocationChanged(location: Location, isLocationEnabled: Boolean) {
        describeLocation(location)
        val curLocation = userDataPreferences.getLastLocation()

        // Only a newer location overwrites the stored one
        if (curLocation == null || curLocation.time < location.time) {

            // The cast throws unless userDataPreferences is a UserDataPreferencesImpl.
            with(userDataPreferences as UserDataPreferencesImpl) {

                if (location != null) {
                    // Latitude and longitude are stored as Float, while geoState keeps them as
                    // Double.
                    lastLocationLat = location.latitude.toFloat()
                    lastLocationLng = location.longitude.toFloat()
                    lastLocationAcc = location.accuracy
                    lastLocationTime = location.time
                } else {
                    encryptedPreferences.prefs
                        .edit()
                        .remove("LOCATION_LAT")
                        .remove("LOCATION_LNG")
                        .remove("LOCATION_ACC")
                        .remove("LOCATION_TIME")
                        .apply()
                }
            }
        }

        // This runs even when the stored copy was not replaced, so geoState follows arrival order,
        // not location time. isFirstOrForceUpdated is false only when permission is missing and an
        // earlier value exists.
        mutableGeoState.update { prev ->
            UserGeoInfo(
                time = location.time,
                coordinates = GeoPoint(
                    location.latitude,
                    location.longitude,
                    location.accuracy.toDouble()
                ),
                isOutdated = false,
                isFirstOrForceUpdated = isLocationEnabled || prev == null
            )
        }
    }
}
