package app.core

/**
 * View model of the dialog shown when a feature needs permissions and services that are missing:
 * the screen opens the main screen's permissions host, or gives the waiting feature up.
 */
class NecessarySettingsViewModel(
    val permissionsInteractor: PermissionsInteractor,
    val featureRequirementsInteractor: FeatureRequirementsInteractor,
) : NavigationViewModel()
