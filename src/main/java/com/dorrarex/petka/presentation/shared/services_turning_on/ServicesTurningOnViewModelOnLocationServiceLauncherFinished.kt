/*
 * Waits 200 ms, then reads the location flow's current value directly instead of collecting it,
 * and opens the app-won't-work screen only when location is off.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import app.core.ServicesTurningOnViewModel
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams
import kotlinx.coroutines.delay

internal suspend fun ServicesTurningOnViewModel.checkLocationServiceEnabled() {
    delay(200)
    val isEnabled = locationEnabledFlow().value
    if (!isEnabled) {
        navigateTo(PermissionsAppWontWorkComponentScreenParams, null)
    }
}
