package app.core

/**
 * View model of the step that opens the system's location settings; the feature is given up when location is still off on return.
 */
class SystemLocationServiceDialogViewModel(
    val featureRequirements: FeatureRequirementsInteractor,
    val permissionsInteractor: PermissionsInteractor,
) : NavigationViewModel()
