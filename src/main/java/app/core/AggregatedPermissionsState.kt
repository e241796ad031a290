package app.core

/** The permissions' and services' states together, as PermissionsInteractorImpl hands them to the notifications. */
data class AggregatedPermissionsState(
    val bluetoothPermissionsGranted: Boolean,
    val fineLocationGranted: Boolean,
    val backgroundLocationGranted: Boolean,
    val allRequiredPermissionsGranted: Boolean,
    val locationProviderEnabled: Boolean,
    val bluetoothEnabled: Boolean,
    val storageGranted: Boolean,
    val backgroundWorkRestricted: Boolean,
)

/** The analytics' user properties for the permissions and services (on or off). */
enum class MobileAnalyticsSettingsParam : AnalyticsProperty {
    CAMERA_ALLOWED, NOTIFICATIONS_ALLOWED, BLUETOOTH_ALLOWED, LOCATION_ALLOWED, BATTERY_OPTIMISATION_ALLOWED,
    HUAWEI_BACKGROUND_WORK_ALLOWED, GPS_ENABLED, NETWORK_LOCATION_ENABLED
}

data class PermissionsState(val permissionsGroup: Map<MobileAnalyticsSettingsParam, Boolean>)

data class ServicesState(val servicesGroup: Map<MobileAnalyticsSettingsParam, Boolean>)
