package app.core

/**
 * View model of the step that opens the system's Bluetooth settings and closes when they return.
 */
class SystemBluetoothServiceDialogViewModel(
    val featureRequirements: FeatureRequirementsInteractor,
    val analytics: GeneralAnalyticsInteractor,
) : NavigationViewModel()
