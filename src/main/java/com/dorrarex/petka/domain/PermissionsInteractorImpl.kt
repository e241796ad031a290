/*
 * Exposes the app's permission and location-service states as StateFlows and keeps them current.
 * updatePermissionsState polls the system and writes fresh values into the repository's mutable
 * flows, and the combined flows built from them recompute on their own.
 * allRequiredPermissionsFlow, locationReadyFlow and aggregatedPermissionsState are shared eagerly
 * in applicationScope, so they start at construction and run for the scope's life. Aggregated
 * changes reach notificationsInteractor from construction on, while analytics posting begins only
 * after a startObserving call. Property initializers and init blocks run in declaration order, so
 * a flow must be declared above any block that reads it.
 */
package com.dorrarex.petka.domain

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager

import androidx.core.content.ContextCompat

import com.dorrarex.coroutines.combineState
import com.dorrarex.petka.data.permissions.LocationAccuracyState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.core.AggregatedPermissionsState
import app.core.AppPreferences
import app.core.AppPreferences2
import app.core.BluetoothScenario
import app.core.FeatureRequirementsGroupInfo
import app.core.GeneralAnalyticsInteractor
import app.core.HuaweiBackgroundWorkRepository
import app.core.LocationPermissionRequest
import app.core.MobileAnalyticsSettingsParam
import app.core.NotificationsInteractor
import app.core.PermissionsInteractor
import app.core.PermissionsRepository
import app.core.PermissionsState
import app.core.ServicesState

internal class PermissionsInteractorImpl(
    override val permissionsRepository: PermissionsRepository,
    val huaweiBackgroundWorkRepository: HuaweiBackgroundWorkRepository,
    private val notificationsInteractor: NotificationsInteractor,
    private val prefs: AppPreferences,
    private val generalAnalyticsInteractor: GeneralAnalyticsInteractor,
    private val applicationScope: CoroutineScope
) : PermissionsInteractor {

    override val cameraPermissionFlow =
        permissionsRepository.isCameraPermissionGranted
    override val notificationPermissionFlow =
        permissionsRepository.isPostNotificationsGranted
    override val backgroundWorkFlow =
        permissionsRepository.isBluetoothPermissionsGranted
    override val fineLocationPermissionFlow =
        permissionsRepository.isFineLocationPermissionsGranted
    override val backgroundLocationPermissionFlow =
        permissionsRepository.isBackgroundLocationPermissionsGranted
    override val batteryOptimizationFlow =
        permissionsRepository.isBatteryOptimizationsIgnored
    override val storagePermissionFlow =
        permissionsRepository.isStoragePermissionsGranted
    override val huaweiBackgroundWorkFlow =
        (huaweiBackgroundWorkRepository.prefs as AppPreferences2).huaweiBackgroundWorkGrantedFlow.stateIn(
            huaweiBackgroundWorkRepository.applicationScope,
            SharingStarted.Eagerly,
            (huaweiBackgroundWorkRepository.prefs as AppPreferences2).huaweiBackgroundWorkGranted
        )

    // Where a Huawei background work setting exists it replaces the battery optimization check.
    private val backgroundRestrictionsFlow = if (huaweiBackgroundWorkRepository.getBackgroundWorkIntent() == null)
        /**
         * The choice is made once, at construction, so a background-work intent that appears or
         * disappears later does not switch the source.
         */
        batteryOptimizationFlow
    else
        huaweiBackgroundWorkFlow
    /**
     * True only when all five are granted. The initial value is computed from the five current
     * values, so it is correct before combine first emits. Example: notifications granted but
     * background location denied gives false.
     */
    override val allRequiredPermissionsFlow = listOf(
        notificationPermissionFlow,
        backgroundWorkFlow,
        fineLocationPermissionFlow,
        backgroundLocationPermissionFlow,
        backgroundRestrictionsFlow
    ).let { flows ->
        combine(flows) { granted -> granted.all { it } }
            .stateIn(applicationScope, SharingStarted.Eagerly, flows.map { it.value }.all { it })
    }

    override val gpsEnabledFlow: StateFlow<Boolean> = permissionsRepository.isBluetoothEnabledFlow

    override val networkLocationFlow: StateFlow<Boolean> = permissionsRepository.isAnyLocationProviderEnabledFlow

    /**
     * Ready when either source reports enabled. It starts as false until combine emits, even if
     * both are already true.
     */
    override val locationReadyFlow = combine(gpsEnabledFlow, networkLocationFlow) {
        gpsEnabled, networkEnabled -> gpsEnabled || networkEnabled
    }.distinctUntilChanged().stateIn(applicationScope, SharingStarted.Eagerly, false)

    init {
        // Shared eagerly; the resulting state itself is not kept.
        combine(allRequiredPermissionsFlow, locationReadyFlow) { permissionsGranted, locationReady ->
            permissionsGranted && locationReady
        }.distinctUntilChanged().stateIn(applicationScope, SharingStarted.Eagerly, false)
    }

    /**
     * A Bluetooth scenario needs only backgroundWorkFlow, while a location request needs both fine
     * and background location. As a when expression it must cover every
     * FeatureRequirementsGroupInfo case, so a new direct subtype needs its own branch before this
     * compiles.
     */
    fun getPermissionsFlow(
        feature: FeatureRequirementsGroupInfo
    ): StateFlow<Boolean> =
        when (feature) {
            is BluetoothScenario -> {
                backgroundWorkFlow
            }
            is LocationPermissionRequest -> {
                combineState(
                    fineLocationPermissionFlow,
                    backgroundLocationPermissionFlow,
                    applicationScope,
                    SharingStarted.Eagerly
                ) { fineLocationGranted, backgroundLocationGranted ->
                    fineLocationGranted && backgroundLocationGranted
                }
            }
        }

    /**
     * isBackgroundWorkRestricted() is read inside the transform rather than observed. A change in
     * location accuracy alone reaches this state only when one of the seven listed flows next
     * changes.
     */
    private val aggregatedPermissionsState =
        combineState(
            backgroundWorkFlow,
            fineLocationPermissionFlow,
            backgroundLocationPermissionFlow,
            allRequiredPermissionsFlow,
            networkLocationFlow,
            gpsEnabledFlow,
            storagePermissionFlow,
            applicationScope,
            SharingStarted.Eagerly
        ) { bluetooth, fineLocation, backgroundLocation, allRequired, networkLocation, gps, storage ->
            AggregatedPermissionsState(
                bluetooth,
                fineLocation,
                backgroundLocation,
                allRequired,
                networkLocation,
                gps,
                storage,
                isBackgroundWorkRestricted()
            )
        }

    /**
     * Must stay below aggregatedPermissionsState because init blocks run in declaration order;
     * above it, the property would still be null when collected.
     */
    init {
        applicationScope.launch {
            // Every value, including the first, is handed to notificationsInteractor for as long
            // as applicationScope lives.
            aggregatedPermissionsState.collect { state ->
                notificationsInteractor.onPermissionsStateChanged(state)
            }
        }
    }

    private val huaweiBackgroundWorkRequestedFlow =
        (huaweiBackgroundWorkRepository.prefs as AppPreferences2).huaweiBackgroundWorkRequestedFlow.stateIn(
            huaweiBackgroundWorkRepository.applicationScope,
            SharingStarted.Eagerly,
            (huaweiBackgroundWorkRepository.prefs as AppPreferences2).huaweiBackgroundWorkRequested
        )

    /**
     * Cold until collected. The five inputs become a map of analytics keys and repeats are
     * removed. The first distinct snapshot is dropped, so only changes after observation starts
     * are posted.
     */
    private fun observePermissionsStateForAnalytics() = combine(
        cameraPermissionFlow,
        notificationPermissionFlow,
        backgroundWorkFlow,
        fineLocationPermissionFlow,
        backgroundRestrictionsFlow
    ) { camera, notification, location, backgroundLocation, batteryOptimization ->
        PermissionsState(
            permissionsGroup = buildMap {
                put(MobileAnalyticsSettingsParam.CAMERA_ALLOWED, camera)
                put(MobileAnalyticsSettingsParam.NOTIFICATIONS_ALLOWED, notification)
                put(MobileAnalyticsSettingsParam.BLUETOOTH_ALLOWED, location)
                put(MobileAnalyticsSettingsParam.LOCATION_ALLOWED, backgroundLocation)
                // Uses the same null check on getBackgroundWorkIntent() as
                // backgroundRestrictionsFlow, so the key names whichever flow supplied the fifth
                // value.
                put(if (huaweiBackgroundWorkRepository.getBackgroundWorkIntent() == null)
                    MobileAnalyticsSettingsParam.BATTERY_OPTIMISATION_ALLOWED
                else
                    MobileAnalyticsSettingsParam.HUAWEI_BACKGROUND_WORK_ALLOWED
                    , batteryOptimization)
            }
        )
    }
        .distinctUntilChanged()
        .drop(1)
        .onEach { state -> generalAnalyticsInteractor.postPermissionsChange(state) }

    /**
     * Same pattern as the permissions stream, applied to the two location-service flows: the
     * startup snapshot is dropped and each later distinct pair is posted.
     */
    private fun observeServicesStateForAnalytics() =
        combine(
            gpsEnabledFlow,
            networkLocationFlow
        ) { gpsState, networkLocationState ->
            ServicesState(
                    servicesGroup = buildMap {
                        put(MobileAnalyticsSettingsParam.GPS_ENABLED, gpsState)
                        put(MobileAnalyticsSettingsParam.NETWORK_LOCATION_ENABLED, networkLocationState)
                    }
                )
            }
            .distinctUntilChanged()
            .drop(1)
            .onEach { state -> generalAnalyticsInteractor.postServicesChange(state) }

    /**
     * Each call launches another collector, so every permissions change is posted once per call
     * made.
     */
    override fun startObservingPermissionsStateForAnalytics() {
        applicationScope.launch { observePermissionsStateForAnalytics().collect() }
    }

    /**
     * Launches collectors for both streams in applicationScope; they keep posting until that scope
     * is cancelled.
     */
    fun startObservingServicesStateForAnalytics() {
        applicationScope.launch { observePermissionsStateForAnalytics().collect() }
        applicationScope.launch { observeServicesStateForAnalytics().collect() }
    }

    /**
     * True only when locationAccuracyCancelled is false and the accuracy state is Disabled. If the
     * cancel flag is set, the answer is false whatever the accuracy state.
     */
    override fun isBackgroundWorkRestricted(): Boolean =
        (permissionsRepository.prefs as AppPreferences2).locationAccuracyCancelled.not()
                && permissionsRepository.locationAccuracyState.value ==
                LocationAccuracyState.Disabled

    /**
     * Polls the system and writes each answer into the matching mutable flow. A StateFlow ignores
     * an equal value, so only real changes reach the combined flows and their collectors.
     */
    override fun updatePermissionsState() {
        val context = permissionsRepository.applicationContext
        val packageName = context.packageName
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        batteryOptimizationFlow.value = powerManager.isIgnoringBatteryOptimizations(packageName)
        cameraPermissionFlow.value = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        // Below API 33 there is no runtime notification permission, so it counts as granted.
        notificationPermissionFlow.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        backgroundWorkFlow.value = permissionsRepository.hasBluetoothPermissions()
        fineLocationPermissionFlow.value = permissionsRepository.hasFineLocationPermission()
        // Coarse location counts as granted if either the fine or the coarse permission is held.
        permissionsRepository.isCoarseLocationPermissionsGranted.value =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        // Background location became a separate permission at API 29, so earlier versions count it
        // as granted.
        backgroundLocationPermissionFlow.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        // From API 30, storage access means all-files access; earlier versions check
        // WRITE_EXTERNAL_STORAGE.
        storagePermissionFlow.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Environment.isExternalStorageManager()
        else
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED

        permissionsRepository.refreshLocationAccuracyState()
    }
}
