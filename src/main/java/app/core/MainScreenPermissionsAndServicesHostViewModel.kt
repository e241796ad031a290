package app.core

/**
 * View model of the main screen's permissions-and-services host: once the steps are done the
 * permissions are read again and the host closes; leaving it gives up the feature waiting for them.
 */
class MainScreenPermissionsAndServicesHostViewModel(
    val permissionsInteractor: PermissionsInteractor,
    val featureRequirements: FeatureRequirementsInteractor,
) : NavigationViewModel() {

    fun onComplete() {
        permissionsInteractor.updatePermissionsState()
        goBack()
    }

    fun onCancel() {
        featureRequirements.cancel()
        goBack()
    }
}
