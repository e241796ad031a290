/*
 * Exposes device readiness for the app as StateFlows: whether Bluetooth is on, whether a location
 * provider is on, several runtime permission grants, and the Google location accuracy setting. The
 * Bluetooth and location-provider flows listen for system broadcasts, read the system service
 * again on each one, and start eagerly in the injected scope so they stay current with no
 * collectors. The permission flows are read once at construction, and nothing in this class
 * updates them afterwards, so callers must set their values after a grant changes. Location
 * accuracy starts Unknown and is filled in asynchronously by refreshLocationAccuracyState.
 */
package com.dorrarex.petka.data.permissions

import android.Manifest
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import app.core.PermissionsRepository
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.dorrarex.coroutines.observeBroadcastIntents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class PermissionsRepositoryImpl constructor(
    override val applicationContext: Context,
    coroutineScope: CoroutineScope,
    override val prefs: AppPreferences
) : PermissionsRepository {

    /**
     * The broadcast's extras are ignored; each broadcast triggers a fresh read of the adapter.
     * onStart emits a reading before the first broadcast, and initialValue gives a synchronous
     * value at construction.
     */
    override val isBluetoothEnabledFlow: StateFlow<Boolean> = observeBroadcastIntents(
        applicationContext,
        IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
    )
        .map { isBluetoothAdapterEnabled() }
        .onStart { emit(isBluetoothAdapterEnabled()) }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = isBluetoothAdapterEnabled()
        )

    /**
     * Uses the same broadcast pattern as the Bluetooth flow, with the value re-read on each
     * providers-changed broadcast.
     */
    override val isAnyLocationProviderEnabledFlow: StateFlow<Boolean> = observeBroadcastIntents(
        applicationContext,
        IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
    )
        .map { isLocationProviderEnabled() }
        .onStart { emit(isLocationProviderEnabled()) }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = isLocationProviderEnabled()
        )

    /**
     * Read once; a change the user makes in system settings shows up only when a caller assigns a
     * new value.
     */
    override val isBatteryOptimizationsIgnored: MutableStateFlow<Boolean> =
        MutableStateFlow(
            (applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .isIgnoringBatteryOptimizations(applicationContext.packageName)
        )

    override val isCameraPermissionGranted: MutableStateFlow<Boolean> =
        MutableStateFlow(
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        )

    /**
     * Before API 33 (TIRAMISU), notifications need no runtime grant, so the flow starts as
     * granted.
     */
    override val isPostNotificationsGranted: MutableStateFlow<Boolean> =
        MutableStateFlow(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        )

    override val isBluetoothPermissionsGranted: MutableStateFlow<Boolean> =
        MutableStateFlow(hasBluetoothPermissions())

    override val isFineLocationPermissionsGranted: MutableStateFlow<Boolean> =
        MutableStateFlow(hasFineLocationPermission())

    /**
     * True if either fine or coarse location is granted, so a fine-only grant also counts here.
     */
    override val isCoarseLocationPermissionsGranted: MutableStateFlow<Boolean> =
        MutableStateFlow(
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        )

    /**
     * Before API 29 (Q) there is no separate background location permission, so it counts as
     * granted.
     */
    override val isBackgroundLocationPermissionsGranted: MutableStateFlow<Boolean> =
        MutableStateFlow(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        )

    /**
     * From API 30 (R) this checks all-files access; earlier versions check the write-storage
     * permission instead.
     */
    override val isStoragePermissionsGranted: MutableStateFlow<Boolean> =
        MutableStateFlow(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
            }
        )

    override val locationAccuracyState: MutableStateFlow<LocationAccuracyState> =
        MutableStateFlow(LocationAccuracyState.Unknown)

    /**
     * Asks the settings client whether a high-accuracy request with interval 0 is satisfied. It
     * returns null on success or on a failure that cannot be resolved, and the resolution
     * PendingIntent on a resolvable failure. first() takes the single result and cancels the
     * callbackFlow, which ends awaitClose.
     */
    override suspend fun getLocationResolutionIntent(): PendingIntent? {
        return callbackFlow<PendingIntent?> {
            val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0L).build())
                .build()
            LocationServices.getSettingsClient(applicationContext)
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener { trySend(null) }
                .addOnFailureListener { exception ->
                    trySend((exception as? ResolvableApiException)?.resolution)
                }
            awaitClose()
        }.first()
    }

    override fun refreshLocationAccuracyState() {
        val context = applicationContext
        val accuracyState = locationAccuracyState
        // Unavailable is terminal: once set, later calls return at once without asking Play
        // services again.
        if (accuracyState.value == LocationAccuracyState.Unavailable) {
            return
        }
        // Play services that are missing, unusable or report major version "0" cannot check the accuracy setting
        val isPlayServicesUsable = try {
            val availabilityResult = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            if (availabilityResult != ConnectionResult.SUCCESS) {
                false
            } else {
                val versionName = context.packageManager.getPackageInfo("com.google.android.gms", 0).versionName
                // For example, "23.10.15" gives "23" and counts as usable, while "0.1" gives "0"
                // and marks accuracy Unavailable.
                val majorVersion = versionName?.split(".")?.first() ?: ""
                majorVersion != "0"
            }
        } catch (e: Throwable) {
            false
        }
        if (!isPlayServicesUsable) {
            accuracyState.value = LocationAccuracyState.Unavailable
            return
        }

        val settingsClient = LocationServices.getSettingsClient(context)
        // The result arrives later through listeners, so this method returns before the state
        // changes; readers should collect locationAccuracyState.
        val taskResult = settingsClient.isGoogleLocationAccuracyEnabled()
        taskResult.addOnSuccessListener { isEnabled ->
            locationAccuracyState.value = if (isEnabled) {
                LocationAccuracyState.Enabled
            } else {
                LocationAccuracyState.Disabled
            }
        }
        taskResult.addOnFailureListener {
            locationAccuracyState.value = LocationAccuracyState.Unavailable
        }
    }

    override fun hasBluetoothPermissions(): Boolean {
        val context = applicationContext
        val registration = Build.VERSION.SDK_INT
        // Bluetooth scan and connect are runtime permissions from API 31 on
        if (registration >= 31) {
            val scan = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
            // Both scan and connect must be granted; one alone gives false.
            return scan == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    override fun hasFineLocationPermission(): Boolean {
        val context = applicationContext
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        return permission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only the GPS and network providers are consulted; any other provider being on does not
     * count.
     */
    private fun isLocationProviderEnabled(): Boolean {
        val systemService = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return systemService.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                systemService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * When the manager reports no adapter, as on a device without Bluetooth, the result is false;
     * otherwise the adapter's enabled flag decides.
     */
    private fun isBluetoothAdapterEnabled(): Boolean {
        val systemService = applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        return if (systemService.adapter != null) {
            val adapter = systemService.adapter
            (adapter == null) || adapter.isEnabled
        } else {
            false
        }
    }
}
