package app.core

import com.dorrarex.petka.domain.location.LocationInfoInteractorImpl

/**
 * View model of the dialog asking for precise location: confirmed, the activity asks the system;
 * cancelled, the app stops asking (the saved locationAccuracyCancelled).
 */
class LocationAccuracyDialogViewModel(
    val locationInfoInteractor: LocationInfoInteractor,
    val permissionsInteractor: PermissionsInteractor,
) : NavigationViewModel() {

    /** With [needUpdateUserGeo], the user's place is asked again once the tags' places need it. */
    fun onConfirm(host: LocationAccuracyDialogHost?, needUpdateUserGeo: Boolean) {
        if (needUpdateUserGeo) {
            (locationInfoInteractor as LocationInfoInteractorImpl).needUpdateUserGeo.value = true
        }
        goBack()
        host?.requestLocationAccuracyIfNeeded()
    }

    fun onDismiss() {
        (permissionsInteractor.permissionsRepository.prefs as? AppPreferences2)?.locationAccuracyCancelled = true
        goBack()
    }
}
