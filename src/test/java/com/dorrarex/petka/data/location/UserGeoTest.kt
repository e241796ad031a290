/*
 * Builds UserGeoDataSourceImpl over a LocationProviderImpl on Robolectric's location manager, then
 * feeds it two GPS fixes through the shadow manager. The first, current fix must appear in
 * geoState and in the stored last location. The second fix is stamped a minute earlier. It must
 * appear in geoState while the stored location keeps the first fix. The polling helper idles the
 * main looper so that queued location callbacks are delivered.
 */
package com.dorrarex.petka.data.location

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.core.AppPreferences2
import app.core.ComponentsLocationConfiguration
import app.core.LocationSource
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The user's place: the device's location (LocationProviderImpl over the system's location
 * manager) followed by UserGeoDataSourceImpl, as the app's graph builds them (Dependency 29,
 * Quad 2): published in geoState and kept in the user's preferences; an older fix is published but
 * does not replace the stored one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserGeoTest {
    @Test
    fun theUsersPlaceIsFollowedAndKept() {
        KtagTestEnvironment.bluetoothOn()
        val context = KtagTestEnvironment.context
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val locationConfiguration = ComponentsLocationConfiguration(context = context, coroutineScope = scope)
        val preferences = UserDataPreferencesImpl(context, Gson())
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external")
        val source = UserGeoDataSourceImpl(
            scope,
            preferences,
            PermissionsRepositoryImpl(context, scope, AppPreferences2(context, Gson())),
            LocationProviderImpl(LocationSource(locationConfiguration), locationConfiguration),
        )
        source.startGeoObserving(scope)
        // The first fix is simulated only after this pause, once startGeoObserving has begun in
        // the IO scope.
        Thread.sleep(500)

        val now = System.currentTimeMillis()
        simulate(context, 59.93, 30.31, now)
        await { source.geoState.value?.coordinates?.latitude == 59.93 }
        assertEquals(30.31, source.geoState.value!!.coordinates.longitude, 1e-6)
        assertEquals(59.93, preferences.getLastLocation()!!.latitude, 1e-4)

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6)) // past the provider's minimum update time
        // The time is now minus 60 000 ms, a minute older than the first fix, which is what lets
        // the stored location keep 59.93.
        simulate(context, 55.75, 37.62, now - 60_000)
        await { source.geoState.value?.coordinates?.latitude == 55.75 }
        val stored = preferences.getLastLocation()
        assertNotNull(stored)
        assertEquals("an older fix does not replace the stored one", 59.93, stored!!.latitude, 1e-4)
        scope.cancel()
    }

    private fun simulate(context: Context, latitude: Double, longitude: Double, time: Long) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 8f
            // time carries the age under test, while elapsedRealtimeNanos is always the current
            // clock reading.
            this.time = time; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * Polls every 100 ms for up to 10 seconds, idling the main looper between checks, then ends
     * with a check that the condition holds.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assert(condition()) { "timed out" }
    }
}
