/*
 * Tests ktag detection with Robolectric and the local servers. The first test assembles the
 * sender, location provider, processor and detection interactor by hand. It starts an LE scan with
 * the interactor's PendingIntent, makes the test tag advertise, and polls the local geo server
 * until a detection carrying the tag's hash arrives. The second checks that the processor records
 * nothing while location permissions are denied, both for connected tags and for a heard one. The
 * third seeds the sender's pending samples with one tag last heard 31 minutes ago and checks that
 * a send still posts the other tag and drops that one.
 */
package com.dorrarex.platform.components.bletags

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.ParcelUuid
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.core.BleUuids
import app.core.BluetoothPermissionsRepository
import app.core.ComponentsLocationConfiguration
import app.core.GeoSample
import app.core.LocationSource
import app.core.ScanResultHolder
import app.core.ScanResultsValidator
import com.dorrarex.platform.components.bletags.ktag.data.network.KtagsDetectionsSenderImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionsProcessor
import com.dorrarex.platform.components.bletags.ktag.domain.startKtagsObserving
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import java.util.Base64
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Background detection: the system scan started with the detection interactor's PendingIntent, the
 * stand-in tag's advertisement delivered to KtagScanBroadcastReceiver, validated, placed with the
 * device location, and posted by the sender to the tracker stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtagDetectionTest {
    @Test
    fun aTagHeardInTheBackgroundIsPostedToTheTracker() {
        // Started, then reset, so detections left by an earlier test cannot satisfy the search
        // below.
        LocalServers.start()
        LocalServers.reset()
        KtagTestEnvironment.bluetoothOn()
        val context = KtagTestEnvironment.context
        val tag = TestTag()
        val device = tag.device().install(context)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A fix at 55.75, 37.62 stamped with both the wall clock and the elapsed clock, so it is
        // recent by either. These coordinates are what the posted detection must carry.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75; longitude = 37.62; accuracy = 12f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

        // As the app's component factory builds it (case 9 of ComponentProviderFactory).
        val configuration = KtagTestEnvironment.ktagConfiguration()
        val locationConfiguration = ComponentsLocationConfiguration(context = context, coroutineScope = configuration.coroutineScope)
        val sender = KtagsDetectionsSenderImpl(configuration, OkHttpClient())
        val locationProvider = LocationProviderImpl(LocationSource(locationConfiguration), locationConfiguration)
        val processor = KtagDetectionsProcessor(sender, locationProvider, configuration, configuration.userBleMacListProvider)
        // The validator uses only the interface's default members.
        val detection = KtagDetectionInteractorImpl(
            configuration, processor, configuration.coroutineScope, object : ScanResultsValidator {}, BluetoothPermissionsRepository(configuration),
        )

        // What ScanningService.startScanning does with the interactor.
        detection.detectionsProcessor.startObserving(detection.detectionsFlow, detection.coroutineScope)
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(BleUuids.KTAG_SERVICE_UUID)).build()
        // startScan with a PendingIntent returns 0 on success. The filter matches only the ktag
        // service UUID.
        assertEquals(0, scanner.startScan(listOf(filter), ScanSettings.Builder().build(), detection.pendingIntent))

        // Gives the observation started above time to run before the advertisement arrives.
        Thread.sleep(500)
        device.advertise(context)
        // Idling the main looper delivers the scan's PendingIntent broadcast to its receiver.
        shadowOf(Looper.getMainLooper()).idle()

        // The tracker receives the tag's advertisement hash in Base64, so the search compares
        // against that form.
        val hash = Base64.getEncoder().encodeToString(tag.adHash)
        // Posting happens away from this thread, so the test polls every 200 ms for up to 45 s.
        val deadline = System.currentTimeMillis() + 45_000
        while (LocalServers.geo.detections.none { it.hash == hash } && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
        }
        val posted = LocalServers.geo.detections.filter { it.hash == hash }
        // When nothing matches, the message reports how many detections the server did get.
        assertTrue("the tracker got ${LocalServers.geo.detections.size} detections", posted.isNotEmpty())
        // The last matching post must carry the simulated coordinates to within 1e-6.
        assertEquals(55.75, posted.last().latitude, 1e-6)
        assertEquals(37.62, posted.last().longitude, 1e-6)
        detection.stopKtagDetection()
    }

    @Test
    fun connectedTagsAreSkippedWhileNoPlaceIsKnown() = runBlocking {
        // With both location permissions denied, no place can be known.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val processor = KtagTestEnvironment.detectionInteractor().detectionsProcessor
        // One connected tag, with no place known, leaves the records empty.
        processor.onConnectedKtags(setOf(TestTag().tag))
        assertTrue(processor.records.isEmpty())
        // A tag heard while no place is known is dropped too, without failing the observation.
        val heard = ScanResultHolder(TestTag().device().scanResult(ApplicationProvider.getApplicationContext()))
        startKtagsObserving(processor, heard)
        assertTrue(processor.records.isEmpty())
    }

    @Test
    fun anExpiredTagDoesNotHoldBackTheOthers() = runBlocking {
        LocalServers.start()
        LocalServers.reset()
        // Only the sender is built here; no processor or scan is involved.
        val sender = KtagsDetectionsSenderImpl(KtagTestEnvironment.ktagConfiguration(), OkHttpClient())
        val now = SystemClock.elapsedRealtime()
        // Two tags with different MACs and hashes, both heard at the same elapsed time now.
        sender.collectDataForSending("C0:FF:EE:00:11:22", "3031", 55.75, 37.62, 12f, System.currentTimeMillis(), now)
        sender.collectDataForSending("C0:FF:EE:00:33:44", "3233", 55.75, 37.62, 12f, System.currentTimeMillis(), now)
        // The tag the sender looks at first was last heard 31 minutes ago.
        val (expired, fresh) = sender.pendingSamples.keys.toList()
        // The expired tag's first sample is replaced with one heard 31 × 60 000 = 1 860 000 ms
        // before now.
        sender.pendingSamples.getValue(expired).second[0] = GeoSample(55.75, 37.62, 12f, 0L, now - 31 * 60_000L)

        // trySend(true) must report true even with the expired tag in the queue.
        assertTrue(sender.trySend(true))
        val hashes = LocalServers.geo.detections.map { it.hash }
        // The fresh tag's hash, the first element of its pair, is among the posted detections.
        assertTrue("sent $hashes", sender.pendingSamples.getValue(fresh).first in hashes)
        // The expired tag's entry is removed by the send.
        assertFalse(expired in sender.pendingSamples)
    }
}
