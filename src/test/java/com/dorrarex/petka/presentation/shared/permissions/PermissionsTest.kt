/*
 * Drives the first-run permission steps through the UI under Robolectric. ScreensHost is built
 * from the navigation registrars, and every permission-related factory is wired to the one lazily
 * created SystemPermissions. Each test opens the steps screen and taps through it. The answer
 * helper plays the system's part: it reads the activity's last permission request, grants it in
 * the shadow application only when asked to, sets the rationale flag and hands the result back to
 * the activity. Because the view models all share that instance, the tests can check its flows and
 * prefs after the UI acts.
 */
package com.dorrarex.petka.presentation.shared.permissions

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.AnalyticsProperty
import app.core.AnalyticsStorageImpl
import app.core.FrwAnalyticsInteractor
import app.core.FrwStepsScreenFactory
import app.core.FrwStepsViewModel
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.NotificationsInteractor
import app.core.PermissionAnalyticsInteractorFactory
import app.core.PermissionsAppWontWorkFactory
import app.core.PermissionsComponentScreenFactory
import app.core.PermissionsDoneComponentScreenFactory
import app.core.PermissionsDoneViewModel
import app.core.PermissionsInfoScreenFactory
import app.core.PermissionsScreenRegistrar
import app.core.PermissionsSettingsInstructionViewModel
import app.core.PermissionsSettingsScreenFactory
import app.core.PermissionsViewModelFactory
import app.core.ScreenFactory3
import app.core.WebLinkHandler
import app.core.WelcomeHostScreenFactory
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.SystemPermissions
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootNavigationRegistrar
import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreenParams
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams
import com.dorrarex.petka.presentation.shared.navigation_registrar.SharedComponentsNavigationRegistrar
import com.dorrarex.petka.presentation.shared.steps.StepsNavigationRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * First-run permission steps over Robolectric's system: the list asks for each permission in turn;
 * a refusal shows that the app will not work; a permanent refusal shows how to allow it in the
 * settings, and coming back with it allowed goes on; all allowed shows "done", which opens the main
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionsTest {
    /**
     * The Robolectric application context. SystemPermissions reads this same object, and the tests
     * grant permissions on its shadow, so a grant made through shadowOf(app) is what the code
     * under test sees.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Created on first read and then shared. Every factory lambda below returns this same object,
     * so any state the screens change is visible to the assertions.
     */
    private val permissions by lazy { SystemPermissions(app) }
    /**
     * Both methods return Unit and do nothing, so the permission analytics factory can run without
     * any tracking taking effect.
     */
    private val analytics = object : AnalyticsApi {
        override fun trackEvent(event: AnalyticsEvent, params: android.os.Bundle?) = Unit
        override fun setProperty(property: AnalyticsProperty, value: String) = Unit
    }
    /**
     * Counts reportDone calls. The done test expects exactly 1 after Continue, so a second report
     * would fail it.
     */
    private var frwDone = 0
    private val frwAnalytics = object : FrwAnalyticsInteractor {
        override fun start() = Unit
        override fun reportDone() { frwDone++ }
    }
    /**
     * Every method does nothing, and showPetNotification answers false. It is passed only to the
     * settings instruction view model.
     */
    private val notifications = object : NotificationsInteractor {
        override fun cancelNotification(notificationKey: Long, notificationType: com.dorrarex.petka.domain.models.NotificationType, notificationTag: String?) = Unit
        override fun showNotification(titleId: Int, bodyId: Int) = Unit
        override suspend fun showPetNotification(title: String?, notificationId: String, ktagId: Long,
            notificationType: com.dorrarex.petka.domain.models.NotificationType, userPetId: String?, kTagMacAddress: String?) = false
    }

    /** Stands for the main screen. */
    private val main = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // Renders only the text that the done test looks for, so reaching
            // MainHostComponentScreenParams shows up as that node.
            registerScreen(MainHostComponentScreenParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) { @Composable override fun Render(modifier: Modifier) { Text("Main screen stand-in") } }
            }, MainHostComponentScreenParams.serializer(), null, "main")
        }
    }
    /**
     * Built once and then passed into FrwStepsScreenFactory. The permission list inside the steps
     * screen therefore uses the shared SystemPermissions, a WebLinkHandler over app and the
     * analytics that ignores every call.
     */
    private val permissionsFactory = PermissionsComponentScreenFactory(
        { PermissionsViewModelFactory({ permissions }, { WebLinkHandler(app) }) },
        { PermissionAnalyticsInteractorFactory({ analytics }, { AnalyticsStorageImpl(app) }) },
    )
    /**
     * The first set lists the params classes the host knows, and the second lists the registrars
     * that supply their factories. Factories for screens these tests never reach throw "not
     * opened", so an unexpected navigation fails the test instead of passing quietly.
     */
    private val screens = ScreensHost(
        // Besides the screens under test, those the registrars register whose hosts are not here.
        setOf(FrwStepsComponentScreenParams::class, MainHostComponentScreenParams::class, WelcomeHostScreenParams::class,
            MyKComponentScreenParams::class, ServicesTurningOnComponentScreenParams::class, StepsComponentScreenParams::class),
        setOf(
            FrwRootNavigationRegistrar(WelcomeHostScreenFactory(), { _, _, _ -> error("not opened") },
                FrwStepsScreenFactory(permissionsFactory) { FrwStepsViewModel(permissions) }),
            StepsNavigationRegistrar(PermissionsAppWontWorkFactory(),
                PermissionsDoneComponentScreenFactory { PermissionsDoneViewModel(frwAnalytics, permissions.prefs) }),
            // The steps screen's registrar.
            SharedComponentsNavigationRegistrar({ _, _, _ -> error("not opened") }, { _, _, _ -> error("not opened") }),
            PermissionsScreenRegistrar(PermissionsInfoScreenFactory(),
                PermissionsSettingsScreenFactory { PermissionsSettingsInstructionViewModel(permissions, notifications) }),
            main,
        ),
    )

    @get:Rule val rules = screens.rules
    /**
     * A getter rather than a stored value, so each use reads screens.compose again.
     */
    private val compose get() = screens.compose

    /** Answers the last permission request as the system would, granting what [grant] says. */
    private fun answer(grant: Boolean, rationale: Boolean = true) {
        // Lets the click reach the activity's permission request before the request is read.
        compose.waitForIdle()
        compose.runOnUiThread {
            val activity = compose.activity
            val request = shadowOf(activity).lastRequestedPermission
            // Only a grant changes the shadow's permission state; a refusal leaves it as it was.
            if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
            // The rationale flag is what tells the two refusals apart in these tests: true leads
            // to the app-won't-work sheet, and false leads to the settings instruction.
            request.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            // One result per requested permission, all with the same value. For example, the
            // Bluetooth request for two permissions gets two PERMISSION_GRANTED entries.
            val results = IntArray(request.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
            // The system's answer ends the pending request (Activity asks one set at a time).
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
            // Called directly on the activity with the original request code, so whatever launched
            // the request receives its callback.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        }
        // Lets the UI settle after the result before the caller asserts on it.
        compose.waitForIdle()
    }

    /**
     * Taps the list's allow button. In these tests each tap asks for the first permission not yet
     * granted: Bluetooth first, then location.
     */
    private fun allow() = compose.onNodeWithTag("PermissionScreen_allowButton").performClick()

    @Test
    fun grantRefuseThenAllowInTheSettings() {
        screens.show(FrwStepsComponentScreenParams)
        compose.onNodeWithText("Nearby devices").assertExists()
        screens.png("permissions-list")

        allow()
        // The first step asks for both Bluetooth permissions in a single request.
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.toList())
        answer(grant = true)
        // After the Bluetooth grant, the shared instance reports background work as available.
        assertTrue(permissions.backgroundWorkFlow.value)

        // Location refused: the app will not work without it.
        allow()
        // Refused with the rationale flag set, meaning the system may still ask again, which shows
        // the sheet.
        answer(grant = false, rationale = true)
        compose.onNodeWithText("The app will not work").assertExists()
        screens.png("permissions-app-wont-work")
        // Leaving the sheet returns to the list, so the next allow asks for location again.
        compose.onNodeWithText("Allow permissions").performClick()
        // The sheet slides away, then closes.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("The app will not work").fetchSemanticsNodes().isEmpty() }

        // Refused for good: the settings instruction, then allowed there.
        allow()
        // Refused with no rationale, meaning refused for good, which shows the settings
        // instruction instead of the sheet.
        answer(grant = false, rationale = false)
        compose.onNodeWithText("Allow precise location in settings").assertExists()
        screens.png("permissions-settings-instruction")
        compose.onNodeWithText("Go to settings").performClick()
        // The shadow's nextStartedActivity also takes the intent off its queue.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Granted while the app is away in settings; the screen only learns of it through the
        // resume below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // From RESUMED, moving to STARTED pauses the activity and moving back to RESUMED resumes
        // it, which is how a return from settings looks to the screen.
        compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()
        compose.onNodeWithText("Allow precise location in settings").assertDoesNotExist()
        assertTrue(permissions.fineLocationPermissionFlow.value)
        screens.png("permissions-next-step")
    }

    @Test
    fun allAllowedIsDoneAndOpensTheMainScreen() {
        // Every permission the steps ask for is granted, and battery optimisation is ignored,
        // before the screen opens. The list therefore has nothing to ask, and the done step shows
        // at once.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)
        screens.show(FrwStepsComponentScreenParams)
        compose.onNodeWithText("All set").assertExists()
        screens.png("permissions-done")

        // Continue is expected to mark the first run as completed in prefs, report done once and
        // open the main screen.
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Main screen stand-in").assertExists()
        assertTrue(permissions.prefs.isFrwCompleted)
        assertEquals(1, frwDone)
    }
}
