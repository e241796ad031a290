/*
 * Maps a permission state to the intent sent to intentState. It forwards the three
 * missing-permission states and any ServicesAvailability state wrapped in PermissionStateUpdate,
 * logging a services alert analytics event with the current GPS and network-location flags.
 * EverythingGranted sends PermissionsResolved or null, and any other state sends nothing.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.PermissionState2
import app.core.PermissionStateUpdate
import app.core.PermissionsResolved
import app.core.ServicesAvailability
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoLocationAccuracy
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import java.util.Objects

private suspend fun MainScreenViewModel.observePermissionsStateBody(
    permissionsState: PermissionState2,
    showToSInsteadOfSuggestion: Boolean,
) {
    Objects.toString(permissionsState)
    if (permissionsState == NoPermissionsAndServices ||
        permissionsState == NoBluetoothOrLocationPermissions ||
        permissionsState == NoOtherPermissions
    ) {
        // Of the three missing-permission states, only this one logs the alert event.
        if (permissionsState == NoPermissionsAndServices) {
            servicesTurningOnAnalyticsInteractor.logAlertShown(
                gpsEnabled = permissionsInteractor.gpsEnabledFlow.value,
                networkEnabled = permissionsInteractor.networkLocationFlow.value
            )
        }
        intentState.sendIntent(PermissionStateUpdate(permissionsState))
    } else if (permissionsState is ServicesAvailability) {
        servicesTurningOnAnalyticsInteractor.logAlertShown(
            gpsEnabled = permissionsInteractor.gpsEnabledFlow.value,
            networkEnabled = permissionsInteractor.networkLocationFlow.value
        )
        intentState.sendIntent(PermissionStateUpdate(permissionsState))
    } else if (permissionsState is NoLocationAccuracy) {
        // Wraps the shared NoLocationAccuracy value rather than the incoming instance.
        intentState.sendIntent(PermissionStateUpdate(NoLocationAccuracy))
    } else if (permissionsState == EverythingGranted) {
        if (!showToSInsteadOfSuggestion) {
            intentState.sendIntent(PermissionsResolved)
        } else {
            // Sends null instead of PermissionsResolved when showToSInsteadOfSuggestion is true.
            intentState.sendIntent(null)
        }
    }
}
