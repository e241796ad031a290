/*
 * Runs the main screen's dialogs, as registered by MainScreenDialogsNavigationRegistrar, inside a
 * minimal main screen. Its four clickable texts each open a dialog in a child navigation slot,
 * beside a permissions host screen that prints its params and closes when tapped. Every feature
 * dialog view model shares one CancelCountingFeatures, so giving a feature up shows as
 * features.cancelled rising by one. Bluetooth is switched through Robolectric's shadow adapter,
 * and the system's enable request is answered through the activity's shadow. The accuracy dialog
 * alone uses a permissions repository built over AppPreferences2, so its refusal can be read back
 * from prefs.
 */
package com.dorrarex.petka.presentation.main_screen

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.FeatureRequirementsViewModel
import app.core.AppPreferences2
import app.core.BluetoothScenario
import app.core.DialogScreenFactory
import app.core.TooManyProfilesDialogScreenFactory
import app.core.GeneralAnalyticsInteractor
import app.core.LocationAccuracyDialogViewModel
import app.core.LocationRequest2
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.MissingSettingsScreenFactory
import app.core.NecessarySettingsMissingDialogParams
import app.core.NecessarySettingsViewModel
import app.core.PermissionsInteractor
import app.core.PermissionsList
import app.core.MainScreenDialogsNavigationRegistrar
import app.core.NavigationBuilder
import app.core.NavigationHost
import app.core.NavigationRegistrar
import app.core.NoBluetoothServiceDialogComponentScreenParams
import app.core.NoBluetoothServiceDialogViewModel
import app.core.NoLocationServiceDialogComponentScreenParams
import app.core.ScreenFactory
import app.core.ScreenFactory3
import app.core.ServicesDialogFactory
import app.core.ServicesDialogScreenFactory
import app.core.ServicesDialogScreenFactory2
import app.core.ServicesDialogScreenFactory3
import app.core.SystemBluetoothServiceDialogViewModel
import app.core.SystemLocationServiceDialogViewModel
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import com.dorrarex.petka.presentation.CancelCountingFeatures
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.petka.presentation.SystemPermissions
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemBluetoothServiceDialogComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * The main screen's services dialogs: ringing a tag with Bluetooth off asks to turn it on, which
 * opens the system's request and closes once it returns; refusing the location dialog gives the
 * feature up. A feature missing its settings opens the permissions host (or, dismissed, is given up);
 * precise location off asks to turn it on (or, refused, asks no more).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenDialogsTest {
    /**
     * The application context, from which the Bluetooth service, SystemPermissions and the
     * preferences are all built.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Lazy, so SystemPermissions is created on first access, which is when a view model or
     * accuracyPermissions first needs it.
     */
    private val permissions by lazy { SystemPermissions(app) }
    /**
     * Shared by the dialog view models, and its cancelled count is how each test sees that a
     * feature was given up.
     */
    private val features = CancelCountingFeatures()
    /**
     * Passed to the Bluetooth and feature requirements view models as their analytics.
     */
    private val analytics = ScreensTestApp.unused<GeneralAnalyticsInteractor>()
    /**
     * The accuracy test reads locationAccuracyCancelled from this same instance, which is also
     * handed to the repository below.
     */
    private val prefs by lazy { AppPreferences2(app, com.google.gson.Gson()) }
    /** The app's permissions, whose repository keeps the app's preferences (the accuracy refusal). */
    private val accuracyPermissions by lazy {
        // Every member but permissionsRepository delegates to SystemPermissions, and the
        // repository is built over prefs so that the accuracy dialog's answer lands there.
        object : PermissionsInteractor by permissions { override val permissionsRepository = PermissionsRepositoryImpl(app, MainScope(), prefs) }
    }

    /** Stands for the main host's dialog slot (MainScreenDialogsHost). */
    data object Dialogs : NavigationHost

    /** The main screen with its dialog slot; its texts open the dialogs as the features do. */
    private val main = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // The factory ignores params and its third argument, and the screen renders its four
            // openers with the current dialog below them.
            registerScreen(MainHostComponentScreenParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) {
                    // The slot starts empty ({ null }), and the dialog params opened through
                    // navigator land in it because register() lists their classes under Dialogs.
                    val dialogs = childNavigationSlot(Dialogs, { null })
                    @Composable override fun Render(modifier: Modifier) = Column {
                        Text("Ring", Modifier.clickable { navigator.open(NoBluetoothServiceDialogComponentScreenParams(BluetoothRequirementsScenario.TurningOnSound)) })
                        Text("Where am I", Modifier.clickable { navigator.open(NoLocationServiceDialogComponentScreenParams(LocationRequirementsScenario.MainScreen)) })
                        // The second test expects this one to lead to a permissions host opened
                        // with a Bluetooth-only PermissionsList and true.
                        Text("Ring, no permission", Modifier.clickable { navigator.open(NecessarySettingsMissingDialogParams(true, BluetoothScenario(BluetoothRequirementsScenario.TurningOnSound))) })
                        Text("Imprecise", Modifier.clickable { navigator.open(LocationRequest2()) })
                        // subscribeAsState recomposes when the slot changes, so a closed dialog
                        // leaves the tree, which is what the empty fetchSemanticsNodes checks rely
                        // on.
                        dialogs.subscribeAsState().value.child?.instance?.Render(Modifier)
                    }
                }
            }, MainHostComponentScreenParams.serializer(), null, "main") {
                // Lists the six params classes that may open in Dialogs, including the system
                // Bluetooth and location service dialogs.
                registerNavigationHost(Dialogs, setOf(NoBluetoothServiceDialogComponentScreenParams::class, SystemBluetoothServiceDialogComponentScreenParams::class,
                    NoLocationServiceDialogComponentScreenParams::class, SystemLocationServiceDialogComponentScreenParams::class,
                    NecessarySettingsMissingDialogParams::class, LocationRequest2::class))
            }
            // Stands for the permissions host: shows what it was opened for; tapped, it is done.
            registerScreen(MainScreenPermissionsAndServicesHostParams::class, ScreenFactory3 { context, params, _ ->
                object : BaseScreen(context) {
                    // The params are put in the text, so the test can find this node by formatting
                    // the params it expects, which relies on equal params giving an equal string.
                    // A tap closes the screen and main is visible again.
                    @Composable override fun Render(modifier: Modifier) = Text("Permissions host: $params", Modifier.clickable { navigator.close() })
                }
            }, MainScreenPermissionsAndServicesHostParams.serializer(), null, null)
        }
    }
    /**
     * Both main and the permissions host are in the first set. The dialog registrar gets one
     * factory per dialog, each view model built with the shared features, analytics or permissions
     * above.
     */
    private val screens = ScreensHost(
        setOf(MainHostComponentScreenParams::class, MainScreenPermissionsAndServicesHostParams::class),
        setOf(main, MainScreenDialogsNavigationRegistrar(
            ServicesDialogScreenFactory3 { NoBluetoothServiceDialogViewModel(features, analytics) },
            ServicesDialogScreenFactory2 { SystemBluetoothServiceDialogViewModel(features, analytics) },
            ServicesDialogFactory { FeatureRequirementsViewModel(features, analytics) },
            ScreenFactory { SystemLocationServiceDialogViewModel(features, permissions) },
            MissingSettingsScreenFactory { NecessarySettingsViewModel(permissions, features) },
            ServicesDialogScreenFactory { LocationAccuracyDialogViewModel(ScreensTestApp.unused(), accuracyPermissions) },
            DialogScreenFactory(),
            TooManyProfilesDialogScreenFactory(),
        )),
    )

    @get:Rule val rules = screens.rules
    /**
     * A getter, so each use reads screens.compose when it is called rather than once when the
     * object is built.
     */
    private val compose get() = screens.compose

    @Test
    fun bluetoothTurnedOnThenLocationRefused() {
        // Robolectric's adapter from the BluetoothManager, switched off here so that Set up has to
        // ask the system to enable it.
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(false)
        screens.show(MainHostComponentScreenParams)

        compose.onNodeWithText("Ring").performClick()
        compose.onNodeWithText("Cannot ring the tag").assertExists()
        // Set up starts ACTION_REQUEST_ENABLE for a result, and waitForIdle lets that request be
        // sent before it is read below.
        compose.onNodeWithText("Set up").performClick()
        compose.waitForIdle()
        // The system asks to turn Bluetooth on; allowed, the step closes.
        compose.runOnUiThread {
            // The request is read and answered on the UI thread. Bluetooth is switched on before
            // RESULT_OK is delivered, so it is already on when the result comes back.
            val request = shadowOf(compose.activity).nextStartedActivityForResult
            assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
            shadowOf(adapter).setEnabled(true)
            shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        }
        compose.waitForIdle()
        // The dialog has closed, and no feature was given up because Bluetooth came on.
        assertTrue(compose.onAllNodesWithText("Cannot ring the tag").fetchSemanticsNodes().isEmpty())
        assertEquals(0, features.cancelled)

        compose.onNodeWithText("Where am I").performClick()
        compose.onNodeWithText("Cannot show where you are").assertExists()
        // Cancel on the location dialog gives the feature up, which takes cancelled from 0 to 1.
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Cannot show where you are").fetchSemanticsNodes().isEmpty())
        assertEquals(1, features.cancelled)
    }

    @Test
    fun missingSettingsOpenPermissionsHostOrGiveUp() {
        screens.show(MainHostComponentScreenParams)
        compose.onNodeWithText("Ring, no permission").performClick()
        compose.onNodeWithText("Settings are missing").assertExists()
        compose.onNodeWithText("Set up").performClick()
        compose.waitForIdle()
        // The permissions host asks for Bluetooth's permission, then the services.
        val opened = MainScreenPermissionsAndServicesHostParams(PermissionsList(listOf(PermissionsType.Bluetooth)), true)
        compose.onNodeWithText("Permissions host: $opened").assertExists()
        // The missing settings dialog closes on its way to the host, and opening the host gives
        // nothing up.
        assertTrue(compose.onAllNodesWithText("Settings are missing").fetchSemanticsNodes().isEmpty())
        assertEquals(0, features.cancelled)

        // Closing the host returns to main, so the same dialog can be opened again and this time
        // dismissed.
        compose.onNodeWithText("Permissions host: $opened").performClick()
        compose.onNodeWithText("Ring, no permission").performClick()
        // Cancel dismisses the dialog without opening the host, and that alone takes cancelled to
        // 1.
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Settings are missing").fetchSemanticsNodes().isEmpty())
        assertEquals(1, features.cancelled)
    }

    @Test
    fun locationAccuracyRefusedIsNotAskedAgain() {
        screens.show(MainHostComponentScreenParams)
        compose.onNodeWithText("Imprecise").performClick()
        compose.onNodeWithText("Turn on precise location").assertExists()
        // Accepting closes the dialog and leaves locationAccuracyCancelled false.
        compose.onNodeWithText("Turn on").performClick()
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Turn on precise location").fetchSemanticsNodes().isEmpty())
        assertFalse(prefs.locationAccuracyCancelled)

        compose.onNodeWithText("Imprecise").performClick()
        // Not now closes the dialog and stores the refusal, so locationAccuracyCancelled turns
        // true in the shared prefs.
        compose.onNodeWithText("Not now").performClick()
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Turn on precise location").fetchSemanticsNodes().isEmpty())
        assertTrue(prefs.locationAccuracyCancelled)
    }
}
