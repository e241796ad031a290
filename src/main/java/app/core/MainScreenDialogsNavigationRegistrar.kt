/*
 * Registers eight dialog screens with the navigation builder. Each is keyed by its params class
 * and given the factory that builds it, the serializer that encodes its params and a readable
 * name. The factories come through the constructor, and register only hands them to the builder.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemBluetoothServiceDialogComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogComponentScreenParams

/**
 * The main screen's dialogs (its dialog host shows them): a feature needs Bluetooth or location
 * that is off, then the system's step that turns it on; a feature's permissions and services are
 * missing (to the permissions host); precise location is off; a tag failed to ring; too many profiles.
 */
class MainScreenDialogsNavigationRegistrar(
    private val noBluetoothServiceDialogScreenFactory: ServicesDialogScreenFactory3,
    private val systemBluetoothServiceDialogScreenFactory: ServicesDialogScreenFactory2,
    private val noLocationServiceDialogScreenFactory: ScreenFactory3,
    private val systemLocationServiceDialogScreenFactory: ScreenFactory,
    private val missingSettingsScreenFactory: MissingSettingsScreenFactory,
    private val locationAccuracyScreenFactory: ServicesDialogScreenFactory,
    private val failedToRingOnTagDialogScreenFactory: ScreenFactory3,
    private val tooManyProfilesDialogScreenFactory: ScreenFactory3,
) : NavigationRegistrar {
    /**
     * Runs as an extension on NavigationBuilder, so registerScreen belongs to the builder. Each
     * call pairs a params class with the factory for that role. A wrong pairing would build the
     * wrong dialog, or throw in factories that cast their params.
     */
    override fun NavigationBuilder.register() {
        registerScreen(FailedToRingOnTagDialogComponentScreenParams::class, failedToRingOnTagDialogScreenFactory,
            FailedToRingOnTagDialogComponentScreenParams.serializer(), null, "Failed to ring on tag dialog")
        registerScreen(TooManyProfilesDialogParams::class, tooManyProfilesDialogScreenFactory,
            TooManyProfilesDialogParams.serializer(), null, "Too many profiles dialog")
        // The Bluetooth and location pairs use different factory types,
        // ServicesDialogScreenFactory3 against ServicesDialogScreenFactory2 and ScreenFactory3
        // against ScreenFactory, so the constructor's parameter types limit which factory can fill
        // each slot.
        registerScreen(NoBluetoothServiceDialogComponentScreenParams::class, noBluetoothServiceDialogScreenFactory,
            NoBluetoothServiceDialogComponentScreenParams.serializer(), null, "No Bluetooth dialog")
        registerScreen(SystemBluetoothServiceDialogComponentScreenParams::class, systemBluetoothServiceDialogScreenFactory,
            SystemBluetoothServiceDialogComponentScreenParams.serializer(), null, "System Bluetooth dialog")
        registerScreen(NoLocationServiceDialogComponentScreenParams::class, noLocationServiceDialogScreenFactory,
            NoLocationServiceDialogComponentScreenParams.serializer(), null, "No location dialog")
        registerScreen(SystemLocationServiceDialogComponentScreenParams::class, systemLocationServiceDialogScreenFactory,
            SystemLocationServiceDialogComponentScreenParams.serializer(), null, "System location dialog")
        registerScreen(NecessarySettingsMissingDialogParams::class, missingSettingsScreenFactory,
            NecessarySettingsMissingDialogParams.serializer(), null, "Necessary settings missing dialog")
        // LocationRequest2 carries a SerialName with another package path, so its encoded name
        // stays the same wherever the class lives. Changing that name would stop params encoded
        // under the old name from decoding.
        registerScreen(LocationRequest2::class, locationAccuracyScreenFactory, LocationRequest2.serializer(), null, "Location accuracy dialog")
    }
}
