package app.core

import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource

/**
 * Analytics events and user properties that concern the whole app.
 */
interface GeneralAnalyticsInteractor {
    fun reportNoInternetError(source: ErrorDialogSource)

    fun updateLastDetectDeltaProperty(lastDetectsTime: List<Long>)

    fun trackPetCount(count: Int)

    fun trackPermissionsState(
        withFSI: Boolean,
        withOverlay: Boolean,
        withPosInBg: Boolean,
        withBgPos: Boolean,
        withNotifications: Boolean,
    )

    fun reportSomethingWrongError(source: ErrorDialogSource)

    fun trackNecessaryPermsMissingAlertShown()

    fun trackKtagConnected(count: Int, disconnectedCount: Int)

    fun trackLocationState(isOn: Boolean)

    fun trackAppDataFetchError(state: AppDataState)

    fun trackAppStartAfterUpdate(currentAppVersion: String, previousAppVersion: String)

    fun trackIsOwner(isOwner: Boolean)

    fun trackBluetoothState(isOn: Boolean)

    fun updatePetKindProperty(pets: List<CreatedPetData>)

    /** Each change of the permissions' states (PermissionsInteractorImpl), as user properties. */
    fun postPermissionsChange(state: PermissionsState)

    /** Each change of the services' states (location providers), as user properties. */
    fun postServicesChange(state: ServicesState)
}
