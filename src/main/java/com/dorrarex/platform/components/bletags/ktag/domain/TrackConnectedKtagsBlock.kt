/*
 * Records a geo detection for every address in a given set at one moment. Wall-clock and
 * elapsed-realtime stamps are taken first, and then a current location is awaited. For each
 * address, any stored encoded advertising record is looked up and sent to mCollectGeo with the
 * shared stamps and location.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import android.location.Location
import android.os.SystemClock
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStoreImpl as KtagHashesStoreImpl
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import kotlinx.coroutines.CoroutineScope

internal class TrackConnectedKtagsBlock(
    private val ktagDetectionsProcessor: KtagDetectionsProcessor,
    private val addresses: Set<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both stamps are taken before the location wait, so every address in one call gets the
        // same times.
        val systemTimeMillis = System.currentTimeMillis()
        val deviceTimeMillis = SystemClock.elapsedRealtime()

        // Still runs with an empty address set; returns early unless a Location arrives.
        val location = (ktagDetectionsProcessor.locationProvider as LocationProviderImpl)
            .getCurrentLocationOrNull(10000L)
            .await() as? Location ?: return

        addresses.forEach { kid ->
            val hashesStore = ktagDetectionsProcessor.componentsKtagConfiguration.ktagDetectionHashesStore
            // With no hashes store, or no entry for the address, the record passed on is null.
            val parcelledAdvRecord = if (hashesStore != null) {
                (hashesStore as KtagHashesStoreImpl).hashStore.value.getString(kid, null)
            } else {
                null
            }
            ktagDetectionsProcessor.mCollectGeo(
                kid,
                parcelledAdvRecord,
                systemTimeMillis,
                deviceTimeMillis,
                location
            )
        }
    }
}
