package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogComponentScreenParams

/**
 * View model of the dialog shown when a feature needs location and it is off.
 */
class FeatureRequirementsViewModel(
    val featureRequirements: FeatureRequirementsInteractor,
    val analytics: GeneralAnalyticsInteractor,
) : NavigationViewModel() {

    /** Opens the system's location settings in place of this dialog. */
    fun onAllow() {
        sendNavigation(SystemLocationServiceDialogComponentScreenParams, null)
    }

    /** The feature waiting for the service will not run. */
    fun onReject() {
        featureRequirements.cancel()
        goBack()
    }
}
