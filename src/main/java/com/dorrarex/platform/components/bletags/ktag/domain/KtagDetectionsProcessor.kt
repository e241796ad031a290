/*
 * Receives BLE scan results, keeps the last recorded place and time for each tag address, and
 * hands accepted readings that carry a location to the sender for upload. startObserving must run
 * first: it starts the sender's geo sending, picks the coroutine scope and launches the collection
 * of the scan flow. stopObserving cancels the sender's job, the collection and the per-address
 * jobs. collectGeo, reached through mCollectGeo, checks each reading against the records map
 * before queuing it.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import android.location.Location
import app.core.ScanResultCandidate
import app.core.UserBleMacListProvider as CardPaddingHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import app.core.ComponentsKtagConfiguration
import kotlinx.coroutines.Job as DetectionJob
import app.core.DetectionsProcessor
import app.core.KtagDetectionData
import app.core.KtagsDetectionsSender
import app.core.Logger2
import kotlinx.coroutines.Job as SendingJob
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.launch
import app.core.toLogString
import com.dorrarex.platform.components.bletags.ktag.data.network.KtagsDetectionsSenderImpl
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl

class KtagDetectionsProcessor(
    sender: KtagsDetectionsSenderImpl,
    internal val locationProvider: LocationProviderImpl,
    internal val componentsKtagConfiguration: ComponentsKtagConfiguration,
    private val userBleMacListProvider: CardPaddingHelper,
) : DetectionsProcessor {

    /**
     * Held as the interface type, so methods that need the concrete sender cast it back; the cast
     * succeeds because the constructor only accepts KtagsDetectionsSenderImpl.
     */
    private val sender: KtagsDetectionsSender = sender

    /** The lost tags the servers recognized among the detections sent. */
    internal val geoChannel get() = sender.geoChannel

    /**
     * Last recorded detection for each tag address; collectGeo reads it to throttle readings and
     * overwrites it on each accepted one.
     */
    internal val records = HashMap<String, KtagDetectionData?>()
    internal val jobs = HashMap<String, DetectionJob>()

    private var job: SendingJob? = null
    private var context: TaskScope? = null

    fun startObserving(scanResultFlow: Flow<ScanResultCandidate>, ctx: TaskScope?) {
        val sender = sender as KtagsDetectionsSenderImpl
        sender.startGeoSending()
        context = ctx ?: componentsKtagConfiguration.coroutineScope

        // The earlier collection is cancelled before the new one is launched, so it is not left
        // running alongside the new one; if neither scope is available, the job stays null.
        job?.cancel(null)
        job = context?.let { ctx ->
            ctx.launch(block = observeScanResults(scanResultFlow))
        }
    }

    fun stopObserving() {
        val sender = sender as KtagsDetectionsSenderImpl
        // The sender's job is cancelled and cleared while holding the sender's monitor, so this
        // does not interleave with any other block synchronized on the same sender.
        synchronized(sender) {
            sender.sendingJob?.cancel(null)
            sender.sendingJob = null
        }
        job?.cancel(null)
        // Clearing the scope makes processingScope return null.
        context = null
        jobs.values.forEach {
            it.cancel(null)
        }
    }

    /** The scope detections are processed in while observing; null when stopped. */
    internal val processingScope: TaskScope? get() = context

    private fun observeScanResults(scanResultFlow: Flow<ScanResultCandidate>) =
        DetectionsCollectionBlock(scanResultFlow, this)

    /** Reports the place of the tags connected right now, as if each had just been heard. */
    internal suspend fun onConnectedKtags(addresses: Set<String>) = coroutineScope {
        // coroutineScope makes this call suspend until any coroutines the block starts in the
        // given scope have finished.
        TrackConnectedKtagsBlock(this@KtagDetectionsProcessor, addresses)(this)
    }

    /**
     * Member-style entry point that forwards to the companion extension collectGeo.
     */
    internal suspend fun mCollectGeo(
        address: String,
        ktag: String?,
        timeMillis: Long,
        startMillis: Long,
        location: Location?,
    ) = collectGeo(address, ktag, timeMillis, startMillis, location)

    companion object {
        private const val TAG = "[Ktag]"

        @JvmStatic
        suspend fun KtagDetectionsProcessor.collectGeo(
            address: String,
            ktag: String?,
            timeMillis: Long,
            startMillis: Long,
            location: Location?,
        ) {
            // A missing address and a stored null both fall through to the run branch, which
            // records the reading without any check.
            val record = records[address]

            if (location != null) {
                Logger2.debug(
                    TAG,
                    "$address KtagsDetectionsProcessorImpl.processKtag() " +
                        "location=${location.toLogString()} record=$record  " +
                        "distance from prev=${record?.location?.distanceTo(location)}"
                )

                val diff = 60 * 1000L

                record?.let {
                    // A known tag is recorded again only after more than a minute
                    val locationChangedFar = it.location.distanceTo(location) > 200f
                    val lastChecked = timeMillis - diff > it.timestamp

                    /**
                     * The two distance tests cover every distance between them, so only the time
                     * test decides. With a stored timestamp of 100000, a reading at 160000 gives
                     * 100000, which is not greater, and is dropped; a reading at 160001 is
                     * accepted.
                     */
                    if (locationChangedFar && lastChecked ||
                        it.location.distanceTo(location) <= 200f && timeMillis - diff > it.timestamp
                    ) {
                        Logger2.debug(
                            TAG,
                            "$address KtagsDetectionsProcessorImpl.collectGeoInternal() " +
                                "location=${location.toLogString()} " +
                                "detectionTimeMillis=${timeMillis}"
                        )
                        records[address] = KtagDetectionData(
                            timestamp = timeMillis,
                            location = location,
                        )
                        // With a null ktag the record is still updated, but nothing is queued for
                        // sending.
                        ktag?.let { (sender as KtagsDetectionsSenderImpl).collectDataForSending(address, ktag, location.latitude, location.longitude, location.accuracy, timeMillis, startMillis) }
                    }
                } ?: run {
                    Logger2.debug(
                        TAG,
                        "$address KtagsDetectionsProcessorImpl.collectGeoInternal() " +
                            "location=${location.toLogString()} " +
                            "detectionTimeMillis=${timeMillis}"
                    )
                    records[address] = KtagDetectionData(
                        timestamp = timeMillis,
                        location = location,
                    )
                    ktag?.let { (sender as KtagsDetectionsSenderImpl).collectDataForSending(address, ktag, location.latitude, location.longitude, location.accuracy, timeMillis, startMillis) }
                }
            } else {
                // Without a location nothing is recorded or sent; the reading is only logged.
                Logger2.warn(
                    TAG,
                    "$address KtagsDetectionsProcessorImpl.processKtag() " +
                        "Could not process detections because location is null "
                )
            }
        }
    }
}
