/*
 * Supplies the device location either as a single deferred result or as a stream.
 * getCurrentLocationOrNull runs in the configured coroutine scope and takes the first value from
 * observeLocation. It returns null if permissions are missing or nothing arrives within 30
 * seconds. observeLocation first emits the newest cached fix across providers if it passes
 * isFresh. It then registers one LocationUpdateListener on every provider, with callbacks
 * delivered on a background HandlerThread looper. The flow and the listener share a Ref holding
 * the last emitted location, so older fixes are dropped, and stopping collection unregisters the
 * listener.
 */
package com.dorrarex.platform.components.location.geolocation.domain

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.HandlerThread
import app.core.ComponentsLocationConfiguration
import app.core.LocationProvider
import app.core.Logger2
import app.core.LocationSource as PermissionsRepository
import app.core.formatLocation
import app.core.isFresh
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

public class LocationProviderImpl(
    private val permissionsRepository: PermissionsRepository,
    private val componentConfiguration: ComponentsLocationConfiguration
) : LocationProvider {
    companion object {
        /**
         * 30 * 1000 = 30000 ms, the longest getCurrentLocationOrNull waits for a first value
         * before returning null.
         */
        private const val GETTING_LOCATION_TIMEOUT_MS = 30 * 1000L

        /**
         * Passed to every requestLocationUpdates call, together with the 3 m minimum distance
         * below.
         */
        private const val MIN_TIME_MS = 100L
        private const val MIN_DISTANCE_METERS = 3f

        /**
         * The "fused" provider is only added on API 31 and later.
         */
        private val PROVIDERS = buildList {
            add(LocationManager.GPS_PROVIDER) // Location from GPS
            add(LocationManager.NETWORK_PROVIDER) // Location from network
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add("fused") // Fused provider, available since API 31
            }
        }
    }

    private val locationManager = componentConfiguration.context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Started once per instance; its looper runs every listener callback, so onLocationChanged
     * runs off the main thread.
     */
    private val handlerThread = HandlerThread("MyHandlerThread").apply { start() }

    override fun getCurrentLocationOrNull(
        maxLocationTimeRelevantInMillis: Long
    ): Deferred<Location?> = componentConfiguration.coroutineScope.async {
        // Both permissions are required; without them the result is null and no updates are
        // requested.
        val location = if (!permissionsRepository.hasFineLocationPermission() || !permissionsRepository.hasCoarseLocationPermission()) {
            Logger2.warning("[Location]", "LocationProviderImpl.getCurrentLocationOrNull() missing permissions")
            null
        } else {
            try {
                // When the timeout fires, collection is cancelled, so the flow's awaitClose
                // removes the listener, and the caught exception becomes a null result instead of
                // a cancelled Deferred.
                withTimeout(GETTING_LOCATION_TIMEOUT_MS) {
                    observeLocation(maxLocationTimeRelevantInMillis).first()
                }
            } catch (timeoutException: TimeoutCancellationException) {
                Logger2.warning("[Location]", "LocationProviderImpl.fetchLocation() timeout")
                null
            }
        }
        location
    }

    override fun observeLocation(maxLocationTimeRelevantInMillis: Long): Flow<Location?> = callbackFlow<Location?> {
        if (!permissionsRepository.hasFineLocationPermission() || !permissionsRepository.hasCoarseLocationPermission()) {
            Logger2.warning("[Location]", "LocationProviderImpl.observeLocation() missing permissions")
            // Closing with null ends the flow normally with no elements.
            close(null)
            return@callbackFlow
        }
        // Shared with the listener, so the cached-fix step and later callbacks compare against the
        // same last emitted timestamp.
        val lastLocation = Ref.ObjectRef<Location?>()
        val lastAvailableLocation = if (!permissionsRepository.hasFineLocationPermission() || !permissionsRepository.hasCoarseLocationPermission()) {
            Logger2.warning("[Location]", "LocationProviderImpl.getLastKnownLocation() missing permissions")
            null
        } else {
            // Example: a cached GPS fix at 5e9 ns and a network fix at 7e9 ns give the network
            // fix, which is kept only if isFresh accepts it.
            PROVIDERS.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.elapsedRealtimeNanos }
                .takeIf { isFresh(maxLocationTimeRelevantInMillis, it) }
        }
        // Seeds the Ref so later callbacks carrying this timestamp or an older one are not emitted
        // again.
        lastLocation.element = lastAvailableLocation
        if (lastAvailableLocation != null && isFresh(maxLocationTimeRelevantInMillis, lastAvailableLocation)) {
            Logger2.debug("[Location]", "LocationProviderImpl.observeLocation() send last location=${lastAvailableLocation.formatLocation()}")
            send(lastAvailableLocation)
            // delay is a cancellation point, so a collector that stops after this first value, as
            // first() does, ends the block here before any listener is registered.
            delay(1)
        }
        val listener: LocationListener = LocationUpdateListener(
            lastLocation,
            maxLocationTimeRelevantInMillis,
            this
        )
        Logger2.debug(
            "[Location]",
            "LocationProviderImpl.observeLocation() start listeners " +
                PROVIDERS.joinToString(", " ) { "$it:${locationManager.isProviderEnabled(it)}" }
        )
        // One listener instance serves all providers, so the shared Ref filters fixes across them.
        PROVIDERS.forEach { provider ->
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_METERS, listener, handlerThread.looper)
        }
        // Keeps the producer open until the collector cancels or the channel closes, then
        // unregisters the listener from all providers in one call.
        awaitClose {
            Logger2.debug("[Location]", "LocationProviderImpl.observeLocation() stop listeners")
            locationManager.removeUpdates(listener)
        }
    }
}
