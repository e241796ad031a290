/*
 * Records the phone's current location as the position of a stored tag each time a BLE scan result
 * for that tag arrives. It acts as a flow collector: every candidate is matched to a tag by MAC
 * address, and a current fix is requested with a 10-second timeout. The fix is written into the
 * BLE data source's tag map unless the tag's last entry is both closer than 5 m and newer than 5
 * s.
 */
package com.dorrarex.petka.data.location

import android.location.Location
import app.core.Logger2
import app.core.GeoData
import app.core.GeoPoint
import app.core.ScanResultCandidate
import app.core.ScanResultHolder
import kotlinx.coroutines.flow.FlowCollector

private const val TAG_LOCATION_REQUEST_TIMEOUT_IN_MS = 10000L
private const val TAG_LOCATION_UPDATE_MIN_DISTANCE_IN_M = 5f
private const val TAG_LOCATION_UPDATE_MIN_TIMEOUT_IN_MS = 5000L

class BleLocationCollector(private val bleDataSource: TagsGeoBleDataSourceImpl): FlowCollector<ScanResultCandidate> {
	override suspend fun emit(value: ScanResultCandidate) {
		updateLocation(value)
	}

	private suspend fun updateLocation(scanResult: ScanResultCandidate) {
		// Expects every candidate to be a ScanResultHolder, because the device's MAC address is
		// the lookup key.
		val addr = (scanResult as ScanResultHolder).scanResult.device.address
		val ktag = bleDataSource.ktagsDbDataSource.getKtagWithMac(addr)
		// An unknown MAC or missing fine-location permission returns before any location request
		// is made.
		if (!bleDataSource.permissionsRepository.hasFineLocationPermission() || ktag == null) {
			return
		}
		bleDataSource.locationProvider.getCurrentLocationOrNull(TAG_LOCATION_REQUEST_TIMEOUT_IN_MS).await()?.let { location ->
			Logger2.d("[Location]", "BleLocationCollector: $addr at $location")
			// Edits a copy, so the flow's current map is never mutated and a new map instance is
			// emitted.
			val currBleGeoMap = bleDataSource.mutableTagsGeoState.value.toMutableMap()
			// skip the update if the tag has barely moved since the last recent fix
			currBleGeoMap[ktag]?.let { currState ->
				val lastLocation = Location(null as String?).apply {
					latitude = currState.point.latitude
					longitude = currState.point.longitude
				}
				// A write is skipped only when both limits hold. For example, a 3 m move after 2 s
				// is skipped, while 3 m after 6 s or 8 m after 2 s is recorded.
				if (lastLocation.distanceTo(location) < TAG_LOCATION_UPDATE_MIN_DISTANCE_IN_M &&
					System.currentTimeMillis() - currState.timestamp < TAG_LOCATION_UPDATE_MIN_TIMEOUT_IN_MS
				) {
					return
				}
			}
			// The timestamp is the phone's clock at write time, not the fix's own time, and this
			// is what the merge compares against network fixes.
			currBleGeoMap[ktag] = GeoData(
				point = GeoPoint(
					longitude = location.longitude,
					latitude = location.latitude,
					accuracy = location.accuracy.toDouble()
				),
				timestamp = System.currentTimeMillis(),
				isFromLastKnownPosition = true
			)
			bleDataSource.mutableTagsGeoState.emit(currBleGeoMap)
		}
	}
}
