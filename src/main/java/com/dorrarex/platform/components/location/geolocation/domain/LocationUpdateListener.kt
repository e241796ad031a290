/*
 * Forwards LocationManager fixes into the observeLocation flow. A fix is sent only if it is newer
 * than the location held in the shared Ref and passes isFresh, and the Ref is then updated to that
 * fix.
 */
package com.dorrarex.platform.components.location.geolocation.domain

import android.location.Location
import android.location.LocationListener
import app.core.Logger2
import app.core.formatLocation
import app.core.isFresh
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

internal class LocationUpdateListener(
    private val lastLocation: Ref.ObjectRef<Location?>,
    private val maxAgeMillis: Long,
    private val producerScope: ProducerScope<Location?>,
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        Logger2.debug("[Location]", "LocationProviderImpl.observeLocation().listener received newLocation=${location.formatLocation()}")
        // An empty Ref gives a baseline of 0, so any fix counts as newer; if the Ref holds 7e9 ns,
        // an incoming 6e9 ns fix is dropped.
        val newLocationIsNeress = location.elapsedRealtimeNanos > (lastLocation.element?.elapsedRealtimeNanos ?: 0L)
        if (newLocationIsNeress && isFresh(maxAgeMillis, location)) {
            lastLocation.element = location
            // trySend is used because onLocationChanged is not a suspend function.
            producerScope.trySend(location)
        }
    }
}
