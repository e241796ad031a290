/*
 * Turns one received scan result into a geo detection. It first waits for a current location, then
 * reads the advertising record from the wrapped ScanResult and encodes it with BytesEncoder. The
 * address, the encoded record, the holder's two timestamps and the location all go to mCollectGeo.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import android.location.Location
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import app.core.BytesEncoder
import app.core.ScanRecordReader
import app.core.ScanResultCandidate
import app.core.ScanResultHolder
import kotlinx.coroutines.CoroutineScope

internal class ProcessScanResultBlock(
    private val ktagDetectionsProcessor: KtagDetectionsProcessor,
    private val ktagScanResult: ScanResultCandidate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The location is fetched before the record is parsed; without one, collectGeo drops the
        // detection.
        val location = (ktagDetectionsProcessor.locationProvider as LocationProviderImpl)
            .getCurrentLocationOrNull(10000L)
            .await() as Location?

        with(ktagScanResult as ScanResultHolder) {
            // The cast requires the candidate to be a ScanResultHolder, and the timestamps come
            // from the holder rather than from when this block runs.
            val address = scanResult.device.address
            val advRecordBytes = ScanRecordReader.readAdvRecord(scanResult)
            // A missing advertising record stays null instead of being encoded.
            val parcelledAdvRecord = advRecordBytes?.let { BytesEncoder.encode(it) }
            ktagDetectionsProcessor.mCollectGeo(
                address,
                parcelledAdvRecord,
                this.systemTimeMillis,
                this.deviceTimeMillis,
                location
            )
        }
    }
}
