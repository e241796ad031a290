/*
 * Buffers location fixes per tag MAC address, turns them into detection groups with seconds-ago
 * offsets, and posts them to a tracker API through a Retrofit client. collectDataForSending writes
 * into pendingSamples under mutex, and trySend reads and prunes that map under the same mutex
 * before calling either the volunteer or the default post path. The volunteer path pushes each
 * detection returned by the server into geoChannel, so it only finishes once a consumer has
 * received every one. startGeoSending cancels any earlier job before it launches a new loop in the
 * configured scope.
 */
package com.dorrarex.platform.components.bletags.ktag.data.network

import android.location.Location
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import app.core.AppVersionInterceptor
import app.core.ComponentsKtagConfiguration
import app.core.DetectionGroup
import app.core.GeoSample
import app.core.GsonProvider
import app.core.KtagsDetectionsSender
import app.core.KtagsGeoModel
import app.core.LocationTagsApi
import app.core.LostKtagDetection
import app.core.Logger2
import app.core.SingleKtagsLocations as SingleKtagsLocation
import app.core.ServerConfig
import com.dorrarex.petka.domain.analytics.ktag.KtagAnalytics
import com.dorrarex.platform.components.ble_tags.ktag.R
import java.security.KeyStore
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.hexToByteArray
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The OkHttpClient is built here only when client is null; a client passed in is used as given,
 * without the bundled trust store or the version interceptor.
 */
class KtagsDetectionsSenderImpl(
    internal val configuration: ComponentsKtagConfiguration,
    client: OkHttpClient?
) : KtagsDetectionsSender {

    // key = tagMacAddress
    internal var pendingSamples = HashMap<String, Pair<String, ArrayList<GeoSample>>>()

    private val TAG = "[Ktag]"

    /**
     * Guards pendingSamples between collectDataForSending and trySend; a coroutine Mutex is not
     * reentrant, so code holding it must not lock it again.
     */
    internal val mutex = Mutex()

    /**
     * Keeps the running loop so startGeoSending can cancel it before it starts a new one.
     */
    internal var sendingJob: Job? = null

    private val api: LocationTagsApi
    /**
     * Created without a capacity, so it is a rendezvous channel: each send in trySendAsVolunteer
     * waits for a receiver.
     */
    override val geoChannel = Channel<LostKtagDetection>()

    init {
        val mClient = client ?: OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .protocols(listOf(Protocol.HTTP_1_1))
            .apply { addInterceptor(AppVersionInterceptor(this@KtagsDetectionsSenderImpl)) }
            .apply {
                // trust only the root CA bundled in the raw resources
                val ctx = configuration.context
                val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
                )

                // The bundled store is read in the BKS format; because the password is null, load
                // does not check the store's integrity.
                val keyStore = KeyStore.getInstance("BKS")
                ctx.resources.openRawResource(R.raw.globalrootca).use {
                    keyStore.load(it, null)
                }
                trustManagerFactory.init(keyStore)

                val trustManagers = trustManagerFactory.trustManagers
                // The cast assumes the first trust manager from the default algorithm is an
                // X509TrustManager, and a ClassCastException is thrown if it is not.
                val trustManager = trustManagers.first() as X509TrustManager
                // No key managers are given, so no client certificate is offered; only this trust
                // manager decides whether the server is trusted.
                val sSLSocketFactory =
                    SSLContext.getInstance("TLS").apply { init(null, arrayOf<TrustManager>(trustManager), null) }
                        .socketFactory

                sslSocketFactory(sSLSocketFactory, trustManager)
            }
            .build()

        val retrofit = Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(GsonProvider().configure().create())
            )
            .client(mClient)
            .baseUrl(
                when {
                    // The system property is checked first, so it overrides useProdServer when it
                    // is set.
                    System.getProperty(ServerConfig.TRACKER_PROPERTY) != null -> ServerConfig().tracker
                    configuration.useProdServer -> "https://prod.tracker.example"
                    else ->
                        "https://staging.tracker.example"
                }
            )
            .build()

        api = retrofit.create(LocationTagsApi::class.java)
    }

    @OptIn(ExperimentalEncodingApi::class, ExperimentalStdlibApi::class)
    override suspend fun collectDataForSending(
        macAddress: String,
        tagsHash: String,
        latitude: Double,
        longitude: Double,
        accuracy: Float,
        timestamp: Long,
        elapsedTime: Long
    ) {
        Logger2.debug(
            TAG,
            "KtagsDetectionsSenderImpl.collectDataForSending() macAddress=$macAddress tagsHash=$tagsHash latitude=$latitude longitude=$longitude accuracy=$accuracy"
        )
        mutex.withLock {
            if (pendingSamples.containsKey(macAddress)) {
                Logger2.debug(
                    TAG,
                    "KtagsDetectionsSenderImpl.collectDataForSending() hashMap.contains $macAddress"
                )

                // An existing entry keeps the hash from its first call, so tagsHash values from
                // later calls for the same MAC are ignored.
                pendingSamples[macAddress]?.second?.add(GeoSample(latitude, longitude, accuracy, timestamp, elapsedTime))
            } else {
                // Colons are stripped, the hex is decoded, and the bytes are Base64-encoded:
                // "0A:FF" becomes "0AFF", then bytes 0x0A 0xFF, then "Cv8=". Odd-length or non-hex
                // input throws, and withLock still releases the mutex.
                pendingSamples[macAddress] = Pair(
                    Base64.Default.encode(tagsHash.replace(":", "").hexToByteArray()),
                    arrayListOf(GeoSample(latitude, longitude, accuracy, timestamp, elapsedTime))
                )
            }
        }
    }

    override fun startGeoSending() {
        Logger2.info(TAG, "KtagsDetectionsSenderImpl.startGeoSending()")
        // Synchronizing on this makes the cancel and launch pair atomic, so two callers cannot
        // leave two loops running.
        synchronized(this) {
            // Cancellation is cooperative, so the old loop may keep running until its next
            // suspension point.
            sendingJob?.cancel()
            sendingJob = configuration.coroutineScope.launch {
                startGeoSendingLoop(this@KtagsDetectionsSenderImpl, true)
            }
        }
    }

    @VisibleForTesting
    suspend fun trySend(asVolunteer: Boolean): Boolean {
        Logger2.info(TAG, "KtagsDetectionsSenderImpl.trySend()")
        val arrayList = ArrayList<DetectionGroup>()

        var expiredCounter = 0
        // The lock is released in finally before any network call, so collectDataForSending is
        // never blocked while a request is in flight.
        mutex.lock()
        try {
            val iterator = pendingSamples.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()

                val tagMacAddress = entry.key
                val tagHashBase64 = entry.value.first
                val interpolatedPositions = entry.value.second

                Logger2.debug(
                    TAG,
                    "KtagsDetectionsSenderImpl.trySend() processing key $tagMacAddress"
                )
                val locations = ArrayList<SingleKtagsLocation>()
                val now = SystemClock.elapsedRealtime()
                // Every entry in this class is created with one sample and only appended to, so
                // last() sees a non-empty list. Age is measured from the newest sample: one taken
                // 31 minutes ago gives 1,860,000 ms, which is over 1,800,000, so that tag is
                // dropped.
                val diffToLastStamp = now - interpolatedPositions.last().elapsedTime
                // an expired tag is dropped and the remaining tags are still processed
                if (diffToLastStamp > 30.minutes.inWholeMilliseconds) {
                    iterator.remove()
                    expiredCounter++
                    continue
                }

                // The integer division truncates: a sample taken 2,500 ms before now gets secAgo
                // 2.
                interpolatedPositions.forEach { pos ->
                    val secAgo = (now - pos.elapsedTime) / 1000
                    locations.add(
                        SingleKtagsLocation(
                            pos.latitude,
                            pos.longitude,
                            pos.accuracy.toDouble(),
                            secAgo
                        )
                    )
                }
                arrayList.add(DetectionGroup(tagMacAddress, tagHashBase64, locations))
            }
        } finally {
            mutex.unlock()
        }
        // The expired count goes to analytics only when an interactor is set, and the cast assumes
        // it is a KtagAnalytics.
        if (expiredCounter > 0) {
            val analyticsInteractor = configuration.analyticsInteractor
            if (analyticsInteractor != null) {
                (analyticsInteractor as KtagAnalytics).statistics.expiredDetectionsCount += expiredCounter
            }
        }

        Logger2.debug(TAG, "KtagsDetectionsSenderImpl.trySend() arrayList=$arrayList")
        // This also happens when every entry expired in the loop above.
        if (arrayList.isEmpty()) {
            return true // nothing to send is like a successful send
        }

        val geoModel = KtagsGeoModel(tags = arrayList);
        // Exceptions from trySendDefault, such as I/O failures, are caught here and give false;
        // the volunteer path catches its own.
        return try {
            when {
                asVolunteer -> {
                    trySendAsVolunteer(geoModel)
                }
                else -> {
                    trySendDefault(geoModel)
                }
            }.also { isSuccess ->
                if (isSuccess) {
                    // The count added is the number of tags sent, not the number of samples.
                    val analyticsInteractor = configuration.analyticsInteractor
                    if (analyticsInteractor != null) {
                        (analyticsInteractor as KtagAnalytics).statistics.submittedDetectionsCount += arrayList.size
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "KtagsDetectionsSenderImpl.trySend() sendGeos failed", e)
            return false
        }
    }

    @VisibleForTesting
    suspend fun trySendAsVolunteer(geoModel: KtagsGeoModel): Boolean {
        try {
            // The clock is read once before the request. Each location's time is now minus secAgo
            // in milliseconds, so secAgo 90 gives now - 90,000. This wall-clock time is combined
            // with offsets that came from elapsedRealtime.
            val now = Date().time
            val response = api.postLocationsForVolunteer(geoModel)
            Logger2.debug(TAG, "KtagsDetectionsSenderImpl.trySendAsVolunteer() response=$response")
            // Each server detection is matched to its sent group by tagHash, and the group's
            // newest location is used. A hash that was not sent makes !! throw, which is caught
            // below and returns false.
            response.detections.forEach { location ->
                val tag = geoModel.tags.firstOrNull { it.tagHash == location.tagHash }!!
                val interpolatedPosition = tag.locations.last()
                val sKtlg = location.id
                val hash = location.tagHash
                val ll = Location(null as String?).apply {
                    longitude = interpolatedPosition.getLongitude()
                    latitude = interpolatedPosition.getLatitude()
                    accuracy = interpolatedPosition.getAccuracy().toFloat()
                    time = now - interpolatedPosition.getSecAgo().seconds.inWholeMilliseconds
                }

                // If no receiver is waiting, send suspends until one takes this detection.
                geoChannel.send(LostKtagDetection(sKtlg, hash, ll))
            }
        } catch (e: Throwable) {
            // Detections already sent to geoChannel before the failure stay delivered, even though
            // false is returned.
            Logger2.error(TAG, "KtagsDetectionsSenderImpl.trySendAsVolunteer() sendGeos failed", e)
            return false
        }
        return true
    }

    @VisibleForTesting
    suspend fun trySendDefault(geoModel: KtagsGeoModel): Boolean {
        val response = api.postLocations(geoModel)
        Logger2.debug(TAG, "KtagsDetectionsSenderImpl.trySendDefault() response=$response")
        // isSuccessful is true for any 2xx status, and the body is not inspected.
        return response.isSuccessful
    }
}
