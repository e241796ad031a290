package com.dorrarex.petka.presentation.shared.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.core.PermissionsViewModelContract

/** Starts the request flow that matches the given permission type. */
internal class PermissionRequestHandler(
    private val bluetoothLauncher: () -> Unit,
    private val locationLauncher: () -> Unit,
    private val backgroundLocationLauncher: () -> Unit,
    private val notificationsLauncher: () -> Unit,
    private val viewModel: PermissionsViewModelContract,
    private val ctx: Context,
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
                try {
                    Intent().apply {
                        action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // NEW_TASK lets these activities start from any context (an application
                        // context is not an activity).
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
            // The Huawei background-work step opens the settings intent of the Huawei repository
            // (HuaweiBackgroundWorkRepository.getBackgroundWorkIntent) and marks it requested;
            // PermissionsInteractor does not expose that repository yet, so the step does nothing.
            else -> { /* no-op */ }
        }
    }
}
