package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * The app's permissions and services: each flow tells whether one permission is granted (or one
 * service is on); updatePermissionsState reads them all again from the system.
 */
interface PermissionsInteractor {
    /** Where the permissions' and services' states are read (PermissionsRepositoryImpl). */
    val permissionsRepository: PermissionsRepository

    val cameraPermissionFlow: StateFlow<Boolean>
    val notificationPermissionFlow: StateFlow<Boolean>

    /** The Bluetooth scan and connect permissions. */
    val backgroundWorkFlow: StateFlow<Boolean>
    val fineLocationPermissionFlow: StateFlow<Boolean>
    val backgroundLocationPermissionFlow: StateFlow<Boolean>
    val batteryOptimizationFlow: StateFlow<Boolean>
    val huaweiBackgroundWorkFlow: StateFlow<Boolean>

    /** All-files access (from Android 11), otherwise writing to the external storage. */
    val storagePermissionFlow: StateFlow<Boolean>

    /** Whether Bluetooth is on. */
    val gpsEnabledFlow: StateFlow<Boolean>

    /** Whether a location provider (GPS or network) is on. */
    val networkLocationFlow: StateFlow<Boolean>

    /** Location can be used: permission granted and a provider on. */
    val locationReadyFlow: StateFlow<Boolean>

    /** True when every permission the app needs is granted. */
    val allRequiredPermissionsFlow: StateFlow<Boolean>

    fun updatePermissionsState()

    /** Precise location is off and the user has not declined turning it on (the main screen asks then). */
    fun isBackgroundWorkRestricted(): Boolean = false

    /** Reports each change of the permissions' state to the analytics (the root component starts it). */
    fun startObservingPermissionsStateForAnalytics()
}
