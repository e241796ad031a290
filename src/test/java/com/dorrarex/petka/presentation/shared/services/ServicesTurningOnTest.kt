/*
 * Tests the step that asks the user to turn on location and Bluetooth. Helpers switch the shadow
 * Bluetooth adapter and location providers and send the matching system broadcasts. settingsReturn
 * plays the part of the settings screen that the step launched for a result: it checks the
 * intent's action, delivers a result code and lets the view model's delayed check run. The step is
 * built by a factory handed to ScreensHost with a completion callback that counts its calls.
 * Screens from the other registrars are registered so the host can resolve them, but their
 * factories throw if opened.
 */
package com.dorrarex.petka.presentation.shared.services

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.AnalyticsProperty
import app.core.PermissionsAppWontWorkFactory
import app.core.PermissionsComponentScreenParams
import app.core.PermissionsDoneComponentScreenFactory
import app.core.ScreenFactory3
import app.core.ServicesTurningOnViewModel
import com.dorrarex.petka.domain.analytics.shared.services.ServicesTurningOnAnalyticsInteractorImpl
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import com.dorrarex.petka.presentation.SystemPermissions
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreen
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams
import com.dorrarex.petka.presentation.shared.navigation_registrar.SharedComponentsNavigationRegistrar
import com.dorrarex.petka.presentation.shared.steps.StepsNavigationRegistrar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The services step over Robolectric's Bluetooth adapter and location providers: both off, turning
 * on starts with location; coming back with it still off shows that the app will not work; once
 * location is on it asks for Bluetooth, and both on completes the step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServicesTurningOnTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The default adapter whose enabled state the shadow controls.
     */
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * One lazily created instance, shared by every view model this test builds.
     */
    private val permissions by lazy { SystemPermissions(app) }
    private val analytics = object : AnalyticsApi {
        override fun trackEvent(event: AnalyticsEvent, params: android.os.Bundle?) = Unit
        override fun setProperty(property: AnalyticsProperty, value: String) = Unit
    }
    /**
     * Incremented by the step's completion callback. It stays 0 while any service is off and
     * becomes 1 once both are on.
     */
    private var completed = 0
    /**
     * The third argument maps the services params to a factory built here, so the step gets this
     * test's view model and completion callback.
     */
    private val screens = ScreensHost(
        // With the other steps that the registrar registers.
        setOf(ServicesTurningOnComponentScreenParams::class, PermissionsComponentScreenParams::class, PermissionsDoneComponentScreenParams::class,
            StepsComponentScreenParams::class),
        setOf(StepsNavigationRegistrar(PermissionsAppWontWorkFactory(), PermissionsDoneComponentScreenFactory { error("not opened") }),
            SharedComponentsNavigationRegistrar({ _, _, _ -> error("not opened") }, { _, _, _ -> error("not opened") })),
        // The steps screen builds the services step and goes on when it completes.
        mapOf(ServicesTurningOnComponentScreenParams::class to ScreenFactory3 { context, _, _ ->
            ServicesTurningOnComponentScreen({ ServicesTurningOnViewModel(permissions, ServicesTurningOnAnalyticsInteractorImpl(analytics)) },
                { completed++ }, context)
        }),
    )

    @get:Rule val rules = screens.rules
    private val compose get() = screens.compose

    /**
     * Sets the shadow adapter's state, then broadcasts ACTION_STATE_CHANGED with no extras, so a
     * listener has to read the adapter to learn the new state.
     */
    private fun bluetooth(on: Boolean) {
        shadowOf(adapter).setEnabled(on)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    /**
     * Switches the GPS and network providers together, then broadcasts PROVIDERS_CHANGED_ACTION
     * with no extras.
     */
    private fun location(on: Boolean) {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /** The system's settings screen that the step started returns with [resultCode]. */
    private fun settingsReturn(expectedAction: String, resultCode: Int) {
        compose.waitForIdle()
        compose.runOnUiThread {
            // Takes the most recent activity started for a result off the shadow's queue.
            val started = shadowOf(compose.activity).nextStartedActivityForResult
            // Location source settings is expected first, and the Bluetooth enable request once
            // location is on.
            assertEquals(expectedAction, started.intent.action)
            // Delivers resultCode with no data to whatever launched that intent.
            shadowOf(compose.activity).receiveResult(started.intent, resultCode, null)
        }
        // The view model looks at the services 200 ms after the return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        compose.waitForIdle()
    }

    @Test
    fun locationRefusedThenBothTurnedOn() {
        // Both services are off before the screen opens, so the step starts from its both-off
        // state.
        bluetooth(false)
        location(false)
        screens.show(ServicesTurningOnComponentScreenParams)
        compose.onNodeWithText("Turn on Bluetooth and location").assertExists()
        screens.png("services-both-off")

        // Location first; it stays off.
        compose.onNodeWithTag("Services_turnOnButton").performClick()
        // RESULT_CANCELED with location still off leads to the app-won't-work sheet.
        settingsReturn(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Activity.RESULT_CANCELED)
        compose.onNodeWithText("The app will not work").assertExists()
        screens.png("services-app-wont-work")
        compose.onNodeWithText("Allow permissions").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("The app will not work").fetchSemanticsNodes().isEmpty() }

        // Location turned on in the settings; the step then asks for Bluetooth.
        compose.onNodeWithTag("Services_turnOnButton").performClick()
        // Location is switched on before the result comes back, as when the user turns it on in
        // settings.
        location(true)
        settingsReturn(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Activity.RESULT_OK)
        // Only Bluetooth is left, and the step has not completed.
        compose.onNodeWithText("The app needs Bluetooth to find tags nearby.").assertExists()
        assertEquals(0, completed)

        // Bluetooth on and its enable request returning OK means both services are on: the
        // callback runs once and no sheet shows.
        bluetooth(true)
        settingsReturn(BluetoothAdapter.ACTION_REQUEST_ENABLE, Activity.RESULT_OK)
        compose.onNodeWithText("The app will not work").assertDoesNotExist()
        assertEquals(1, completed)
    }

    /** Location turned on in the settings, its result back before the screen has heard of it: the step asks for Bluetooth. */
    @Test
    fun locationOnBeforeTheScreenHearsOfIt() {
        bluetooth(false)
        location(false)
        screens.show(ServicesTurningOnComponentScreenParams)
        compose.onNodeWithTag("Services_turnOnButton").performClick()
        compose.waitForIdle()
        // Done in one block on the UI thread, so the result reaches the activity while the
        // broadcast from location(true) is still queued.
        compose.runOnUiThread {
            val started = shadowOf(compose.activity).nextStartedActivityForResult
            location(true)
            shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        }
        compose.waitForIdle()
        compose.onNodeWithText("The app will not work").assertDoesNotExist()
        // The next activity started for a result is the Bluetooth enable request, showing that the
        // step moved on without the sheet.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(compose.activity).nextStartedActivityForResult.intent.action)
    }
}
