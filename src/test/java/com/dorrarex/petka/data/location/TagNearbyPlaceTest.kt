/*
 * Wires the BLE detection, scanning interactor, proximity observer, location provider and user
 * place source over Robolectric's shadows. It starts a system BLE scan that delivers results to
 * the detection's PendingIntent, then makes a fake tag advertise. The test polls until the
 * proximity observer marks the user's tag near and active. It then polls until the proximity place
 * source publishes a place for that tag at the phone's simulated location, marked local.
 * Everything runs in one SupervisorJob scope on Dispatchers.IO, which is cancelled at the end.
 */
package com.dorrarex.petka.data.location

import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Looper
import android.os.ParcelUuid
import app.core.AppPreferences2
import app.core.BleUuids
import app.core.ComponentsLocationConfiguration
import app.core.DispatchersProvider
import app.core.Ktag
import app.core.KtagsInfoInteractor
import app.core.LocationSource
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import com.dorrarex.petka.domain.ScanningInteractorImpl
import com.dorrarex.petka.domain.ktags.KtagsProximityObserverImpl
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.TestTag
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A user's tag heard by the background scan is near the phone (KtagsProximityObserverImpl over the
 * scanning interactor's batches), and the map's proximity source places it where the phone is
 * (TagsGeoProximityDataSourceImpl over the user's places).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagNearbyPlaceTest {
    @Test
    fun aTagHeardNearbyIsWhereThePhoneIs() {
        // Bluetooth and the phone's location are set in the test environment before any component
        // is built.
        KtagTestEnvironment.bluetoothOn()
        KtagTestEnvironment.locatedAt(59.93, 30.31)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external")
        val context = KtagTestEnvironment.context
        val tag = TestTag(tag = "C0:FF:EE:00:99:11")
        val device = tag.device().install(context)
        val ktag = Ktag(3L, tag.tag, tag.key, tag.suffix)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val configuration = KtagTestEnvironment.ktagConfiguration(scope)
        val detection = KtagTestEnvironment.detectionInteractor(configuration)
        // Marks onboarding complete and the scan started, in the preferences given to both the
        // scanning interactor and the permissions repository.
        val prefs = AppPreferences2(context, Gson()).apply { isFrwCompleted = true; scanStarted = true }
        val scanning = ScanningInteractorImpl(detection, context, prefs, KtagTestEnvironment.permissionsGranted(), scope)
        // Only observeKtags is implemented, always emitting a list holding just the test tag;
        // every other member delegates to ScreensTestApp.unused().
        val ktags = object : KtagsInfoInteractor by ScreensTestApp.unused() {
            override fun observeKtags() = MutableStateFlow(listOf(ktag))
        }
        // As the graph builds them (quad 13, quad 2, hex 0) and the start runs them.
        val proximity = KtagsProximityObserverImpl(scope, KtagInteractorImpl(configuration, detection), scanning, ktags)
        proximity.startObserving()
        val location = ComponentsLocationConfiguration(context = context, coroutineScope = scope)
        val locationProvider = LocationProviderImpl(LocationSource(location), location)
        val permissions = PermissionsRepositoryImpl(context, scope, prefs)
        val userGeo = UserGeoDataSourceImpl(scope, UserDataPreferencesImpl(context, Gson()), permissions, locationProvider)
        userGeo.startGeoObserving(scope)
        val places = TagsGeoProximityDataSourceImpl(locationProvider, permissions, proximity, userGeo, DispatchersProvider(), scope)
        // observeTagsProximity suspends while it observes, so it runs in its own coroutine and the
        // test continues.
        scope.launch { places.observeTagsProximity() }

        // The system scan, as ScanningService starts it.
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(BleUuids.KTAG_SERVICE_UUID)).build()
        // With a PendingIntent, startScan returns an int where 0 means success; scan results go to
        // the detection's intent.
        assertEquals(0, scanner.startScan(listOf(filter), ScanSettings.Builder().build(), detection.pendingIntent))
        Thread.sleep(300)
        device.advertise(context)
        awaitUntil { proximity.ownKtagsProximityFlow.value[ktag]?.isNear == true }
        assertTrue(proximity.ownKtagsProximityFlow.value.getValue(ktag).isActive)

        awaitUntil { places.mutableKtagsState.value[ktag] != null }
        val place = places.mutableKtagsState.value.getValue(ktag)
        // The published place must equal the location set by locatedAt above, within 1e-6 degrees.
        assertEquals(59.93, place.point.latitude, 1e-6)
        assertEquals(30.31, place.point.longitude, 1e-6)
        assertTrue(place.isLocal)
        scope.cancel()
    }

    /**
     * Polls every 100 ms for up to 30 seconds, idling the main looper each time so that work
     * posted to it runs. It fails with "timed out" if the condition is still false.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertTrue("timed out", condition())
    }
}
