/*
 * Runs the main screen's permissions-and-services host end to end under Robolectric: a main
 * screen, the host and the steps registrar are shown, and the test taps through the permission
 * step and the services step until the host closes, then opens it again and leaves it by back. The
 * host's view model and both steps read the same SystemPermissions, so a permission granted or a
 * service turned on through Robolectric's shadows is seen by all of them. The helpers services()
 * and returnFrom() play the system's side: the first switches Bluetooth and location and
 * broadcasts the change, the second answers the last permission request or the last settings
 * activity started. The counting features object is checked in both halves of the test.
 */
package com.dorrarex.petka.presentation.main_screen

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.*
import com.dorrarex.petka.domain.analytics.shared.services.ServicesTurningOnAnalyticsInteractorImpl
import com.dorrarex.petka.presentation.CancelCountingFeatures
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.SystemPermissions
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll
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
import org.robolectric.util.ReflectionHelpers
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * The main screen's permissions-and-services host: the missing permission, then the services (a
 * progress bar over both steps); done, it closes. Leaving it by back gives the waiting feature up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenPermissionsHostTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Lazy, so it is built on the first read inside one of the lambdas below, not when the test
     * class is constructed.
     */
    private val permissions by lazy { SystemPermissions(app) }
    /**
     * Counts cancellations; the test expects 0 after the host finishes normally and 1 after it is
     * left by back.
     */
    private val features = CancelCountingFeatures()
    private val analytics = unused<AnalyticsApi>()
    /**
     * The steps' context. Its first factory builds the permission step with its view model and
     * analytics, and its second wraps a ServicesTurningOnViewModel over the same permissions. The
     * last two throw "not shown", so building either of them fails the test.
     */
    private val steps = JsContextCreator(JsContext(
        { PermissionsComponentScreenFactory({ PermissionsViewModelFactory({ permissions }, { WebLinkHandler(app) }) },
            { PermissionAnalyticsInteractorFactory({ analytics }, { AnalyticsStorageImpl(app) }) }) },
        { WrappedCreator(PairWrapper { ServicesTurningOnViewModel(permissions, ServicesTurningOnAnalyticsInteractorImpl(analytics)) }) },
        { error("not shown") }, { error("not shown") },
    ))
    /**
     * The host's view model gets `features`, and that object is what the test reads after leaving
     * the host.
     */
    private val host = MainScreenPermissionsAndServicesHostComponentScreenFactory(steps) { MainScreenPermissionsAndServicesHostViewModel(permissions, features) }
    /**
     * What the main screen opens the host with: every permission filtered in, and the progress bar
     * over the steps.
     */
    private val params = MainScreenPermissionsAndServicesHostParams(PermissionsFilterAll, useProgressBar = true)

    /** The main screen, which opens the host; the host registered as the root's registrar does. */
    private val main = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // The main host's params type, rendered as clickable text that opens the host with
            // `params` through the screen's navigator.
            registerScreen(MainHostComponentScreenParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) {
                    @Composable override fun Render(modifier: Modifier) =
                        Text("Main screen stand-in", Modifier.clickable { navigator.open(params) })
                }
            }, MainHostComponentScreenParams.serializer(), null, "main")
            // The host's own params type, with a child slot that may hold only
            // StepsComponentScreenParams, so the steps run inside the host.
            registerScreen(MainScreenPermissionsAndServicesHostParams::class, host, MainScreenPermissionsAndServicesHostParams.serializer(), null, null) {
                registerNavigationHost(ChildSlotConfig, setOf(StepsComponentScreenParams::class))
            }
        }
    }
    /**
     * The second set holds the registrars. The done screen's factory and both shared factories
     * throw when built, so a passing test also shows that none of them is opened in this flow.
     */
    private val screens = ScreensHost(
        // With the done step that the steps registrar registers.
        setOf(MainHostComponentScreenParams::class, MainScreenPermissionsAndServicesHostParams::class, PermissionsDoneComponentScreenParams::class),
        setOf(main, StepsNavigationRegistrar(PermissionsAppWontWorkFactory(), PermissionsDoneComponentScreenFactory { error("not opened") }),
            SharedComponentsNavigationRegistrar({ _, _, _ -> error("not opened") }, { _, _, _ -> error("not opened") })),
    )

    @get:Rule val rules = screens.rules
    /**
     * A getter, so every use reads `screens.compose` afresh.
     */
    private val compose get() = screens.compose

    /**
     * Sets the shadows' Bluetooth adapter and both the GPS and network providers to `on`. It then
     * sends the two system broadcasts so any receiver listening for them re-reads the state; the
     * shadows alone send no broadcast.
     */
    private fun services(on: Boolean) {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(adapter).setEnabled(on)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locationManager).setProviderEnabled(it, on) }
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /** The system's screen that the step started returns. */
    private fun returnFrom(action: String?, permission: Boolean = false) = compose.runOnUiThread {
        // Runs on the UI thread because it calls the activity's result callbacks directly.
        val activity = compose.activity
        if (permission) {
            // Grants everything the last request asked for, then reports each item as granted, in
            // the same order, to the activity.
            val request = shadowOf(activity).lastRequestedPermission
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            // Clears the activity's flag for a pending permission request, so that a later request
            // is not turned away as one still running.
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        } else {
            // Takes the next activity started for a result and checks its action. `action` matters
            // only in this branch.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(action, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        }
    }.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); compose.waitForIdle() }

    @Test
    fun permissionThenServicesThenCloses() {
        // Everything allowed but notifications; Bluetooth and location off.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Battery optimisation is already ignored, so it is not one of the things the host asks
        // for.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        services(false)
        // The host opens from the main screen's clickable text, not directly, so it has a screen
        // to close back to.
        screens.show(MainHostComponentScreenParams)
        compose.onNodeWithText("Main screen stand-in").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Permissions").assertExists()
        screens.png("main-permissions-host")

        compose.onNodeWithTag("PermissionScreen_allowButton").performClick()
        // Answers the request the allow button started, granting whatever it asked for.
        returnFrom(null, permission = true)
        compose.onNodeWithText("Turn on Bluetooth and location").assertExists()
        compose.onNodeWithText("Bluetooth and location").assertExists()
        screens.png("main-permissions-host-services")

        // The services are switched on before the result returns, so the step sees them on when it
        // re-checks.
        compose.onNodeWithTag("Services_turnOnButton").performClick()
        services(true)
        // The step is expected to have started the location source settings screen.
        returnFrom(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // With both steps done, the host has closed and the main screen's text is back.
        compose.onNodeWithText("Main screen stand-in").assertExists()
        // Finishing the steps gives nothing up.
        assertEquals(0, features.cancelled)

        // Notifications turned off again; opened and left by back: the feature waiting is given up.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.onNodeWithText("Main screen stand-in").performClick()
        compose.waitForIdle()
        // Back from the host's first step must count as one cancellation, as the next assertion
        // checks.
        compose.onNodeWithTag("Common_backButton").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Main screen stand-in").assertExists()
        assertEquals(1, features.cancelled)
    }
}
