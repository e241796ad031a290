package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemBluetoothServiceDialogComponentScreenParams

/**
 * View model of the dialog shown when a feature needs Bluetooth and it is off.
 */
class NoBluetoothServiceDialogViewModel(
    val featureRequirements: FeatureRequirementsInteractor,
    val analytics: GeneralAnalyticsInteractor,
) : NavigationViewModel() {

    /** Opens the system's Bluetooth settings in place of this dialog. */
    fun onAllow() {
        sendNavigation(SystemBluetoothServiceDialogComponentScreenParams, null)
    }

    /** The feature waiting for the service will not run. */
    fun onReject() {
        featureRequirements.cancel()
        goBack()
    }
}
