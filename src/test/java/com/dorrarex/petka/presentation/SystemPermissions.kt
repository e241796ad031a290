/*
 * Gives tests a PermissionsInteractor whose flows are PermissionsRepositoryImpl's own, so a test
 * changes Robolectric's grants or services and then calls updatePermissionsState to push fresh
 * readings into those flows. In-memory preferences and an Unconfined scope are built first,
 * because the repository takes both at construction. The derived flows (location readiness, all
 * required permissions) are eager StateFlows over the repository's flows, so they follow every
 * refresh without a collector of their own. The Huawei background-work flow is a plain flow fixed
 * at true.
 */
package com.dorrarex.petka.presentation

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.core.AppPreferences
import app.core.PermissionsInteractor
import app.core.PermissionsRepository
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.robolectric.shadows.ShadowEnvironment

/**
 * The permissions as Robolectric's system reports them, over the app's PermissionsRepositoryImpl:
 * what PermissionsInteractorImpl (pending/) reads.
 * A phone without the Huawei background-work setting: that step counts as done.
 */
class SystemPermissions(private val app: Application) : PermissionsInteractor {
    /**
     * In-memory AppPreferences handed to the repository. Nothing is persisted, so each instance
     * starts with the first-run flow not completed and no scan started.
     */
    val prefs = object : AppPreferences {
        // The initializer writes the backing field directly, not through this setter, so
        // frwCompletedFlow (declared below) need not exist yet. Every later assignment goes
        // through the setter and keeps the flow equal to the property.
        override var isFrwCompleted = false
            set(value) { field = value; frwCompletedFlow.value = value }
        override val frwCompletedFlow = MutableStateFlow(false)
        override var scanStarted = false
    }
    /**
     * Unconfined runs each coroutine started here at once in the calling thread until its first
     * suspension, so the eager stateIn collectors below take their first values during
     * construction.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    // The all-files check reads the external storage volume, which Robolectric has only when added.
    val repository = ShadowEnvironment.addExternalDir("external").let { PermissionsRepositoryImpl(app, scope, prefs) }

    override val permissionsRepository: PermissionsRepository get() = repository
    /**
     * These are the repository's own flow objects, so updatePermissionsState writes straight into
     * them and every reader of the repository sees the same values.
     */
    override val cameraPermissionFlow = repository.isCameraPermissionGranted
    override val notificationPermissionFlow = repository.isPostNotificationsGranted
    override val backgroundWorkFlow = repository.isBluetoothPermissionsGranted
    override val fineLocationPermissionFlow = repository.isFineLocationPermissionsGranted
    override val backgroundLocationPermissionFlow = repository.isBackgroundLocationPermissionsGranted
    override val batteryOptimizationFlow = repository.isBatteryOptimizationsIgnored
    /**
     * Fixed at true and never touched by updatePermissionsState.
     */
    override val huaweiBackgroundWorkFlow = MutableStateFlow(true)
    override val storagePermissionFlow = repository.isStoragePermissionsGranted
    override val gpsEnabledFlow = repository.isBluetoothEnabledFlow
    override val networkLocationFlow = repository.isAnyLocationProviderEnabledFlow
    /**
     * True only when fine location is granted and a location provider is on. The initial value is
     * computed from both current values, so it is right before the first combine emission.
     * Example: permission granted but no provider enabled gives false.
     */
    override val locationReadyFlow: StateFlow<Boolean> = combine(fineLocationPermissionFlow, networkLocationFlow) { p, on -> p && on }
        .stateIn(scope, SharingStarted.Eagerly, fineLocationPermissionFlow.value && networkLocationFlow.value)
    /**
     * The five flows that gate allRequiredPermissionsFlow. Camera, storage, the Huawei flag and
     * the two enabled-service flows are not among them.
     */
    private val required = listOf(notificationPermissionFlow, backgroundWorkFlow, fineLocationPermissionFlow, backgroundLocationPermissionFlow, batteryOptimizationFlow)
    /**
     * True only while every flow in required is true. A single false, such as battery
     * optimizations not ignored, makes the whole value false.
     */
    override val allRequiredPermissionsFlow: StateFlow<Boolean> = combine(required) { all -> all.all { it } }
        .stateIn(scope, SharingStarted.Eagerly, required.all { it.value })

    /**
     * Asks the platform, here Robolectric, whether the app holds the permission. Grants made on
     * the shadow application show up here.
     */
    private fun granted(permission: String) = ContextCompat.checkSelfPermission(app, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Re-reads each refreshable permission into its flow, and the derived flows above follow
     * through their eager combines. Tests call this after changing Robolectric's grants or
     * services, to push the new readings into the flows.
     */
    override fun updatePermissionsState() {
        // Reads PowerManager's battery-optimization exemption for this package. Assigning to the
        // repository's flow changes what the repository itself exposes.
        batteryOptimizationFlow.value = (app.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(app.packageName)
        cameraPermissionFlow.value = granted(Manifest.permission.CAMERA)
        // Below API 33 there is no runtime notification permission, so the step counts as granted
        // without a check.
        notificationPermissionFlow.value = Build.VERSION.SDK_INT < 33 || granted(Manifest.permission.POST_NOTIFICATIONS)
        // Bluetooth and fine location use the repository's own checks rather than granted, so the
        // rule for which permissions count stays in PermissionsRepositoryImpl.
        backgroundWorkFlow.value = repository.hasBluetoothPermissions()
        fineLocationPermissionFlow.value = repository.hasFineLocationPermission()
        backgroundLocationPermissionFlow.value = granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Refreshed like the others, but the storage flow is not among the required ones, so it
        // never changes allRequiredPermissionsFlow.
        storagePermissionFlow.value = android.os.Environment.isExternalStorageManager()
    }

    /**
     * Tests track nothing, so the call does nothing.
     */
    override fun startObservingPermissionsStateForAnalytics() = Unit
}
