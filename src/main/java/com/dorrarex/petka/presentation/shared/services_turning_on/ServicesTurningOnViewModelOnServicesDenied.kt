/*
 * Waits 200 ms, then checks Bluetooth before location and opens the app-won't-work screen for the
 * first service found off. When both services are on, nothing happens.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import app.core.ServicesTurningOnViewModel
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun ServicesTurningOnViewModel.checkServicesEnabled() {
    delay(200)
    val isBluetoothEnabled = bluetoothEnabledFlow().first()

    if (!isBluetoothEnabled) {
        navigateTo(PermissionsAppWontWorkComponentScreenParams, null)
        // Returning here means that when both services are off, the screen is opened only once and
        // the location flow is not read.
        return
    }

    val isLocationEnabled = locationEnabledFlow().first()
    if (!isLocationEnabled) {
        navigateTo(PermissionsAppWontWorkComponentScreenParams, null)
    }
}
