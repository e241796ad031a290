/*
 * Drives the real app component through a system boot broadcast and waits for a started service.
 * The setup turns Bluetooth on, grants background location and notifications, and exempts the
 * package from battery optimizations. The component is then built and published through
 * PetkaComponentHolder before the preferences are flagged, so the receiver can reach both.
 */
package com.dorrarex.petka.domain

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import app.core.AppComponent
import app.core.AppPreferences2
import app.core.ApplicationDependencies
import com.dorrarex.petka.di.PetkaComponentHolder
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * Boot restore: the scan was on before the phone restarted (first run done, SCAN_STARTED); the
 * system's BOOT_COMPLETED reaches the manifest's BootBroadcastReceiver, which takes the scanning
 * interactor from the app's component; with the permissions granted it starts ScanningService again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BootRestoreTest {
    @Test
    fun afterARestartTheScanTheUserSwitchedOnStartsAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        KtagTestEnvironment.bluetoothOn()
        ShadowEnvironment.addExternalDir("external") // the permissions' storage check reads it
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        val component = AppComponent(ApplicationDependencies(app))
        PetkaComponentHolder.component = component
        (component.providePetkaInitializationPrefs() as AppPreferences2).apply { isFrwCompleted = true; scanStarted = true }
        // No service may be queued before the broadcast, so any service found later comes from the
        // boot handling.
        assertEquals(null, shadowOf(app).nextStartedService)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

        // The receiver's work may finish after sendBroadcast returns. The test therefore polls for
        // up to 10 s, idling the main looper and sleeping 50 ms each round.
        val end = System.currentTimeMillis() + 10_000
        var started = shadowOf(app).nextStartedService
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            started = shadowOf(app).nextStartedService
        }
        assertNotNull("no service was started after the boot", started)
        assertEquals(ScanningService::class.java.name, started!!.component!!.className)
        // The extra must be 1. getIntExtra returns the default 0 when the extra is absent, so a
        // missing extra also fails this check.
        assertEquals(1, started.getIntExtra("EXTRA_SCAN_MODE", 0))
    }
}
