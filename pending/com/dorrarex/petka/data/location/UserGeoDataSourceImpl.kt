/*
 * Keeps the device's own location in a shared state flow. forceUpdateUserGeo fetches one fix, and
 * startGeoObserving streams fixes for as long as location permission and a location provider are
 * both available. Both paths end in onLocationChanged, which writes mutableGeoState; geoState is
 * supplied by the constructor and exposed as it is.
 */
package com.dorrarex.petka.data.location

import android.location.Location
import app.core.LocationProvider
import app.core.PermissionsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class UserGeoDataSourceImpl(
	private val applicationScope: CoroutineScope,
	private val userDataPreferences: UserDataPreferences,
	private val permissionsRepository: PermissionsRepository,
	private val locationProvider: LocationProvider,
	private val mutableGeoState: MutableStateFlow<Location?>,
	val geoState: StateFlow<Location?>,
) {
	/**
	 * Runs in applicationScope, so the fetch is not tied to the caller's lifetime. A null result
	 * from await leaves the current state unchanged.
	 */
	fun forceUpdateUserGeo() {
		applicationScope.launch {
			locationProvider.fetchLocationAsync(LOCATION_GEO_REQUEST_INTERVAL_IN_MS).await()?.let { location ->
				onLocationChanged(location, shouldReportLocation = true)
			}
		}
	}

	fun startGeoObserving(scope: CoroutineScope) {
		scope.launch {
			// Emits again whenever either flow changes, and gives true only while both permission
			// and provider are on.
			combine(
				permissionsRepository.isLocationPermissionGranted,
				permissionsRepository.isAnyLocationProviderEnabled
			) { gpsPermission, isAnyLocationProviderEnabled ->
				gpsPermission && isAnyLocationProviderEnabled
			}
				.flatMapLatest { isFullLocationAccess ->
					if (isFullLocationAccess) {
						// flatMapLatest cancels the running observation whenever access flips, so
						// losing access stops updates at once and regaining it starts a fresh
						// observation.
						locationProvider.observeLocation(LOCATION_GEO_REQUEST_INTERVAL_IN_MS)
					} else {
						// no location access: a flow that completes without emitting
						flow<Location> { }
					}
				}
				.collectLatest { location ->
					onLocationChanged(location, shouldReportLocation = false)
				}
		}
	}

	/**
	 * Each fix overwrites the previous one, so geoState collectors see only the latest location.
	 */
	private fun onLocationChanged(location: Location, shouldReportLocation: Boolean) {
		mutableGeoState.value = location
	}

	private companion object {
		/**
		 * 5000 ms, or 5 seconds, used by both the one-off fetch and the continuous observation.
		 */
		const val LOCATION_GEO_REQUEST_INTERVAL_IN_MS = 5000L
	}
}
