package app.core

/**
 * Analytics of the screen that asks to turn Bluetooth and location on.
 */
interface ServicesTurningOnAnalyticsInteractor {
    fun logAlertShown(isBluetoothOn: Boolean, isLocationOn: Boolean)

    fun logAlreadyOn(isBluetoothOn: Boolean, isLocationOn: Boolean)

    fun logServicesOn()
}
