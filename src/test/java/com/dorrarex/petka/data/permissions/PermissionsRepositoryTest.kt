/*
 * Checks how PermissionsRepositoryImpl reads runtime permissions under Robolectric. Each assertion
 * first grants permissions on the shadow application and then builds a fresh repository, so its
 * checks and its coarse-location state reflect every grant made so far. The preferences are a
 * fixed in-memory object with the first run and the scan both off.
 */
package com.dorrarex.petka.data.permissions

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionsRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = object : AppPreferences {
        override var isFrwCompleted = false
        override val frwCompletedFlow = MutableStateFlow(false)
        override var scanStarted = false
    }

    /**
     * The external directory is added before every construction, and the returned directory is
     * discarded. Dispatchers.Unconfined makes coroutines the repository launches start in the
     * calling thread, running until their first suspension.
     */
    private fun repository() = ShadowEnvironment.addExternalDir("external").let { _ ->
        PermissionsRepositoryImpl(app, CoroutineScope(Dispatchers.Unconfined), prefs)
    }

    @Test
    fun bluetoothNeedsScanAndConnectAndFineLocationCountsAsCoarse() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        // With only BLUETOOTH_SCAN granted, all three values are expected false, so one of the two
        // Bluetooth permissions is not enough.
        assertEquals(listOf(false, false, false), repository().run {
            listOf(hasBluetoothPermissions(), hasFineLocationPermission(), isCoarseLocationPermissionsGranted.value)
        })

        // Grants accumulate on the shadow application, so the second repository sees SCAN, CONNECT
        // and fine location. Coarse location is expected true even though ACCESS_COARSE_LOCATION
        // itself is never granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(listOf(true, true, true), repository().run {
            listOf(hasBluetoothPermissions(), hasFineLocationPermission(), isCoarseLocationPermissionsGranted.value)
        })
    }
}
