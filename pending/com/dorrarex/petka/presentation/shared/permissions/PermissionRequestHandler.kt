package com.dorrarex.petka.presentation.shared.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.core.AnalyticsHelper
import app.core.AppPreferences2
import app.core.PermissionAnalyticsTracker
import app.core.PermissionsViewModelContract
import com.dorrarex.petka.data.permissions.HuaweiBackgroundWorkRepositoryImpl
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.domain.PermissionsInteractorImpl

/** Starts the request flow that matches the given permission type. */
private class PermissionRequestHandler(
    private val bluetoothLauncher: () -> Unit,
    private val locationLauncher: () -> Unit,
    private val backgroundLocationLauncher: () -> Unit,
    private val notificationsLauncher: () -> Unit,
    private val viewModel: PermissionsViewModelContract,
) : (PermissionsType?) -> Unit {
    /**
     * A null permission, like any unmatched type, falls through to the no-op branch.
     */
    override fun invoke(permission: PermissionsType?) {
        when (permission) {
            PermissionsType.Bluetooth -> bluetoothLauncher()
            PermissionsType.Location -> locationLauncher()
            PermissionsType.BackgroundLocation -> backgroundLocationLauncher()
            PermissionsType.Notifications -> notificationsLauncher()
            PermissionsType.BatteryOptimization -> {
                val vm = viewModel as PermissionsViewModelImpl
                // The flag is set before any settings screen starts, so it is already true when
                // the user returns, even if all three attempts below fail.
                vm.batteryCheckPending.set(true)
                val ctx = ((vm.permissionsInteractor as PermissionsInteractorImpl).permissionsRepository as PermissionsRepositoryImpl).applicationContext
                try {
                    Intent().apply {
                        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // NEW_TASK is required because these activities are started from the
                        // application context, not from an activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse("package:${ctx.packageName}")
                    }.also { ctx.startActivity(it) }
                } catch (t: Throwable) {
                    t.toString()
                    // Fallback order: the per-package request dialog, then the battery
                    // optimization list, then battery saver settings. Each is tried only if the
                    // previous startActivity threw.
                    try {
                        Intent().apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                        }.also { ctx.startActivity(it) }
                    } catch (t2: Throwable) {
                        t2.toString()
                        try {
                            Intent().apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                action = Settings.ACTION_BATTERY_SAVER_SETTINGS
                            }.also { ctx.startActivity(it) }
                        } catch (t3: Throwable) {
                            t3.toString()
                        }
                    }
                }
            }
            PermissionsType.BackgroundWorkHuawei -> {
                val vm = viewModel as PermissionsViewModelImpl
                val analyticsInteractor = vm.analyticsInteractor as PermissionAnalyticsTracker
                val event = analyticsInteractor.strategy.huaweiBackgroundWorkSettingsEvent()
                // The event is logged even when no intent is available and nothing opens.
                AnalyticsHelper.logEvent(analyticsInteractor.analyticsApi, event)
                val huaweiRepo = (vm.permissionsInteractor as PermissionsInteractorImpl).huaweiBackgroundWorkRepository as HuaweiBackgroundWorkRepositoryImpl
                val intent = huaweiRepo.getBackgroundWorkIntent()
                // With a null intent nothing opens and huaweiBackgroundWorkRequested stays as it
                // was; the flag is set only after startActivity returns without throwing.
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    huaweiRepo.context.startActivity(intent)
                    (huaweiRepo.prefs as AppPreferences2).huaweiBackgroundWorkRequested = true
                }
            }
            else -> { /* no-op */ }
        }
    }
}
