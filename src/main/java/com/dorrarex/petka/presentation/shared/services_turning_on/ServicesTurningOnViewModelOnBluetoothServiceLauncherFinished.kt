/*
 * Waits 200 ms, then takes the first value of the Bluetooth flow. When that value is false, it
 * opens the app-won't-work screen with null as the second argument; when true, nothing happens.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import app.core.ServicesTurningOnViewModel
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun ServicesTurningOnViewModel.checkBluetoothServiceEnabled() {
    delay(200)
    val isBluetoothEnabled = bluetoothEnabledFlow().first()

    if (!isBluetoothEnabled) {
        navigateTo(PermissionsAppWontWorkComponentScreenParams, null)
    }
}
