package app.core

/**
 * View model of the dialog asking for precise location: confirmed, the activity asks the system;
 * cancelled, the app stops asking (the saved locationAccuracyCancelled).
 */
class LocationAccuracyDialogViewModel(
    val locationInfoInteractor: LocationInfoInteractor,
    val permissionsInteractor: PermissionsInteractor,
) : NavigationViewModel() {

    fun onConfirm(host: LocationAccuracyDialogHost?) {
        goBack()
        host?.requestLocationAccuracyIfNeeded()
    }

    fun onDismiss() {
        (permissionsInteractor.permissionsRepository.prefs as? AppPreferences2)?.locationAccuracyCancelled = true
        goBack()
    }
}
