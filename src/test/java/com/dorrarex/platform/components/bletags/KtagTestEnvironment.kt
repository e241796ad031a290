/*
 * Shared fixtures for the tag tests. TestTag holds fixed credentials and builds the matching
 * device, and KtagTestEnvironment prepares the Robolectric environment and builds configured
 * objects from it. Tests call bluetoothOn before creating interactors, because it grants the
 * Bluetooth and location permissions and enables the shadow adapter. ktagConfiguration supplies
 * the configuration that KtagInteractorImpl and detectionInteractor both consume, with its own IO
 * scope unless one is passed. locatedAt and permissionsGranted provide location and permission
 * state to code that reads them.
 */
package com.dorrarex.platform.components.bletags

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.core.BluetoothPermissionsRepository
import app.core.ComponentsKtagConfiguration
import app.core.ComponentsLocationConfiguration
import app.core.LocationSource
import app.core.ScanResultsValidator
import com.dorrarex.platform.components.bletags.ktag.data.network.KtagsDetectionsSenderImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionsProcessor
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import okhttp3.OkHttpClient
import app.core.OwnerTag
import app.core.PermissionsInteractor
import com.dorrarex.petka.presentation.ScreensTestApp
import app.core.UserBleMacListProvider
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Shadows.shadowOf
import standins.ktag.KtagStandInDevice

/** A tag of the owner, as the server issued it, and the stand-in device that is that tag. */
class TestTag(
    override val tag: String = "C0:FF:EE:00:11:22",
    override val key: ByteArray = ByteArray(16) { (it * 7 + 3).toByte() },
    override val suffix: ByteArray = ByteArray(10) { (0xA0 + it).toByte() },
    val adHash: ByteArray = ByteArray(14) { (0x30 + it).toByte() },
) : OwnerTag {
    // Each call builds a new device from this tag's string, key, suffix and advertisement hash, so
    // the device's credentials match whatever the interactor is given. By default, key byte i is
    // i*7+3 (0x03, 0x0A, 0x11, …), the suffix runs from 0xA0 and the hash from 0x30.
    fun device() = KtagStandInDevice(tag, key, suffix, adHash)
}

object KtagTestEnvironment {
    /**
     * A getter, so each read asks ApplicationProvider for the current test's application context
     * instead of holding one across tests.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Bluetooth on, the app's Bluetooth and location permissions granted. */
    fun bluetoothOn() {
        // Routes Robolectric's log output to standard output, so platform logs appear in the test
        // output.
        org.robolectric.shadows.ShadowLog.stream = System.out
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        // Marks the shadow Bluetooth adapter enabled, so code that checks the adapter finds
        // Bluetooth on.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    /**
     * With the default argument, each call creates a new scope on Dispatchers.IO with a
     * SupervisorJob, so one failing child does not cancel the others; nothing here cancels that
     * scope. The production server is off, the MAC list is empty and the battery mock reports not
     * low.
     */
    fun ktagConfiguration(scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())) = ComponentsKtagConfiguration(
        context = context,
        coroutineScope = scope,
        useProdServer = false,
        userBleMacListProvider = UserBleMacListProvider { emptyList() },
        applicationVersionInfo = null,
        ktagDetectionHashesStore = KtagDetectionHashesStoreImpl(context),
        mockBatteryLowProvider = { false },
        mockBatteryTimeouts = false,
        analyticsInteractor = null,
    )

    /** The detection interactor as the app's component builds it (case 9 of ComponentProviderFactory). */
    internal fun detectionInteractor(configuration: ComponentsKtagConfiguration = ktagConfiguration()): KtagDetectionInteractorImpl {
        // The location configuration reuses the tag configuration's scope, so the processor,
        // location provider and interactor all launch into one scope.
        val location = ComponentsLocationConfiguration(context = context, coroutineScope = configuration.coroutineScope)
        val processor = KtagDetectionsProcessor(
            KtagsDetectionsSenderImpl(configuration, OkHttpClient()),
            LocationProviderImpl(LocationSource(location), location), configuration, configuration.userBleMacListProvider,
        )
        // The ScanResultsValidator is an anonymous object that overrides nothing, so it keeps the
        // interface's default members.
        return KtagDetectionInteractorImpl(configuration, processor, configuration.coroutineScope, object : ScanResultsValidator {}, BluetoothPermissionsRepository(configuration))
    }

    /** The phone is at [latitude], [longitude] (GPS). */
    fun locatedAt(latitude: Double, longitude: Double) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Pushes a GPS fix with 12 m accuracy to the shadow LocationManager, stamped with the
        // current wall-clock time and elapsed realtime so that freshness checks on it pass.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 12f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /** The permissions and services the scan asks for, granted (PermissionsInteractorImpl waits in pending/). */
    fun permissionsGranted(): PermissionsInteractor = object : PermissionsInteractor by ScreensTestApp.unused() {
        // Only these five flows are overridden, all reporting granted; every other member
        // delegates to ScreensTestApp.unused().
        override val allRequiredPermissionsFlow = MutableStateFlow(true)
        override val backgroundWorkFlow = MutableStateFlow(true)
        override val fineLocationPermissionFlow = MutableStateFlow(true)
        override val gpsEnabledFlow = MutableStateFlow(true)
        override val networkLocationFlow = MutableStateFlow(true)
    }
}
