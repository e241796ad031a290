package app.core

import android.app.PendingIntent
import android.content.Context
import com.dorrarex.petka.data.permissions.LocationAccuracyState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's permissions and services as the system reports them: Bluetooth and location
 * providers follow the system's broadcasts; the grants are set again by the permissions
 * interactor after the user answers.
 */
interface PermissionsRepository {
    val applicationContext: Context
    val prefs: AppPreferences
    val isBluetoothEnabledFlow: StateFlow<Boolean>
    val isAnyLocationProviderEnabledFlow: StateFlow<Boolean>
    val isBatteryOptimizationsIgnored: MutableStateFlow<Boolean>
    val isCameraPermissionGranted: MutableStateFlow<Boolean>
    val isPostNotificationsGranted: MutableStateFlow<Boolean>
    val isBluetoothPermissionsGranted: MutableStateFlow<Boolean>
    val isFineLocationPermissionsGranted: MutableStateFlow<Boolean>
    val isCoarseLocationPermissionsGranted: MutableStateFlow<Boolean>
    val isBackgroundLocationPermissionsGranted: MutableStateFlow<Boolean>
    val isStoragePermissionsGranted: MutableStateFlow<Boolean>
    val locationAccuracyState: MutableStateFlow<LocationAccuracyState>

    suspend fun getLocationResolutionIntent(): PendingIntent?

    fun refreshLocationAccuracyState()

    fun hasBluetoothPermissions(): Boolean

    fun hasFineLocationPermission(): Boolean
}
