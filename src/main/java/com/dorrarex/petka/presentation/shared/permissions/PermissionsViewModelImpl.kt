/*
 * Turns six boolean permission flows from the interactor into one filtered, ordered list of
 * permission states, and derives from it the first permission still missing. Analytics are
 * reported for shown permissions, grants and every list change. The battery optimization check is
 * a two-step exchange: batteryCheckPending must be set to true first, and the next
 * checkBatteryOptimizationIfNeed call then polls the system state and opens the app-won't-work
 * sheet if optimization is still on.
 */
package com.dorrarex.petka.presentation.shared.permissions

import com.dorrarex.petka.domain.PermissionsInteractorImpl
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.atomic.AtomicBoolean
import app.core.NavigationViewModel
import app.core.PermissionAnalyticsInteractor
import app.core.PermissionState
import app.core.PermissionsFilter
import app.core.PermissionsInteractor
import app.core.PermissionsViewModelContract
import app.core.ResourceProvider
import kotlinx.coroutines.launch

class PermissionsViewModelImpl(
    val permissionsInteractor: PermissionsInteractor,
    val browserUtils: ResourceProvider,
    analyticsInteractor: PermissionAnalyticsInteractor,
    val permissionsFilter: PermissionsFilter
) : NavigationViewModel(),
    PermissionsViewModelContract {

    val analyticsInteractor: PermissionAnalyticsInteractor = analyticsInteractor

    /**
     * The list order is fixed as Bluetooth, Location, BackgroundLocation, Notifications, then one
     * of BatteryOptimization or BackgroundWorkHuawei. Each flag comes from the flow paired with
     * that type.
     */
    override val permissionsList: StateFlow<List<PermissionState>> = combineStates(
        processPermissionIfNeeded(
            PermissionsType.Bluetooth,
            permissionsInteractor.backgroundWorkFlow
        ),
        processPermissionIfNeeded(
            PermissionsType.Location,
            permissionsInteractor.fineLocationPermissionFlow
        ),
        processPermissionIfNeeded(
            PermissionsType.BackgroundLocation,
            permissionsInteractor.backgroundLocationPermissionFlow
        ),
        processPermissionIfNeeded(
            PermissionsType.Notifications,
            permissionsInteractor.notificationPermissionFlow
        ),
        processPermissionIfNeeded(
            PermissionsType.BatteryOptimization,
            permissionsInteractor.batteryOptimizationFlow
        ),
        processPermissionIfNeeded(
            PermissionsType.BackgroundWorkHuawei,
            permissionsInteractor.huaweiBackgroundWorkFlow
        ),
    ) { bluetooth, location, backgroundLocation, notifications, batteryOptimization, huaweiBackgroundWork ->
        val result = mutableListOf<PermissionState>()
        result.addIfAllowed(PermissionState(PermissionsType.Bluetooth, bluetooth))
        result.addIfAllowed(PermissionState(PermissionsType.Location, location))
        result.addIfAllowed(PermissionState(PermissionsType.BackgroundLocation, backgroundLocation))
        result.addIfAllowed(PermissionState(PermissionsType.Notifications, notifications))
        // The background work setting replaces battery optimization when the device provides it (PermissionsListLambda).
        val huawei = (permissionsInteractor as? PermissionsInteractorImpl)?.huaweiBackgroundWorkRepository?.getBackgroundWorkIntent() != null
        if (!huawei) result.addIfAllowed(PermissionState(PermissionsType.BatteryOptimization, batteryOptimization))
        if (huawei) result.addIfAllowed(PermissionState(PermissionsType.BackgroundWorkHuawei, huaweiBackgroundWork))
        result
    }

    /**
     * The current permission is the first entry in list order that is not granted. For example,
     * with Bluetooth granted and Location not, it is Location. It is null when all entries are
     * granted or the list is empty. The initial value is read from permissionsList.value, so it
     * matches the list from construction on.
     */
    override val currentPermission: StateFlow<PermissionsType?> = permissionsList.map { permissions ->
        permissions.firstOrNull { !it.granted }?.type
    }.stateIn(permissionsList.value.firstOrNull { !it.granted }?.type, SharingStarted.Eagerly)

    init {
        // StateFlow skips equal consecutive values, so the same type is not reported twice in a
        // row.
        scope.launch {
            currentPermission.collect { type ->
                type?.let(analyticsInteractor::onPermissionShown)
            }
        }
        scope.launch {
            permissionsList.collect { permissions ->
                analyticsInteractor.onPermissionsListChanged(permissions)
            }
        }
    }

    // Set when the battery optimization settings were requested; checked once on the next resume
    val batteryCheckPending = AtomicBoolean(false)

    /**
     * Types the filter rejects are left out of the list entirely, so they can never become the
     * current permission.
     */
    private fun MutableList<PermissionState>.addIfAllowed(item: PermissionState) {
        val canAdd = permissionsFilter.isAllowed(item.type)
        if (canAdd) {
            add(item)
        }
    }

    /**
     * The state is refreshed on every call, but polling runs only when the pending flag was true.
     * compareAndSet clears the flag, so each request is polled by a single call.
     */
    override suspend fun checkBatteryOptimizationIfNeed() {
        permissionsInteractor.updatePermissionsState()
        if (!batteryCheckPending.compareAndSet(true, false)) {
            return
        }
        // The system may report the new state with a delay, so poll it for a while
        for (attempt in 0 until 11) {
            permissionsInteractor.updatePermissionsState()
            if (permissionsInteractor.batteryOptimizationFlow.value) {
                break
            }
            delay(100)
        }
        if (!permissionsInteractor.batteryOptimizationFlow.value) {
            sendNavigation(PermissionsAppWontWorkComponentScreenParams, null)
        }
    }

    /**
     * onEach sees the flow's current value as soon as collection starts, so a permission that is
     * already granted is reported once right away and again on each later change to true.
     */
    fun processPermissionIfNeeded(
        permissionsType: PermissionsType,
        flow: StateFlow<Boolean>
    ) = flow.onEach { allowed: Boolean ->
        if (allowed) analyticsInteractor.onPermissionGranted(permissionsType)
    }.stateIn(flow.value, SharingStarted.Eagerly)

    /**
     * Combines the six states into one, starting from their current values.
     */
    private fun <T> combineStates(
        bluetooth: StateFlow<Boolean>,
        location: StateFlow<Boolean>,
        backgroundLocation: StateFlow<Boolean>,
        notifications: StateFlow<Boolean>,
        batteryOptimization: StateFlow<Boolean>,
        huaweiBackgroundWork: StateFlow<Boolean>,
        transform: (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> T,
    ): StateFlow<T> {
        val flows = listOf(bluetooth, location, backgroundLocation, notifications, batteryOptimization, huaweiBackgroundWork)
        val apply = { values: List<Boolean> -> transform(values[0], values[1], values[2], values[3], values[4], values[5]) }
        // The initial value is computed synchronously from the current values, so the StateFlow
        // holds the real result before combine first emits. The list order of the flows matches
        // the indices passed to transform.
        return combine(flows) { values -> apply(values.toList()) }.stateIn(apply(flows.map { it.value }), SharingStarted.Eagerly)
    }
}
