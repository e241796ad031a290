/*
 * Turns an alert-banner state into a single side effect. Missing permissions open the
 * permissions-and-services host screen. A missing location accuracy goes to the optional accuracy
 * handler. Every other state is ignored. Only a PermissionStateUpdate can lead to an action; a
 * resolved state never does.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.AlertBannerState
import app.core.LocationAccuracyHandler
import app.core.MainScreenPermissionsAndServicesHostParams
import app.core.PermissionStateUpdate
import app.core.PermissionsResolved
import app.core.ServicesAvailability
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoLocationAccuracy
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import com.dorrarex.petka.presentation.shared.permissions.PermissionsFilterAll

class PermissionStateHandler(
    private val screen: MainComponentScreen,
    private val locationAccuracyHandler: LocationAccuracyHandler?,
) : (AlertBannerState) -> Unit {

    override fun invoke(p1: AlertBannerState) {
        when (p1) {
            is PermissionStateUpdate -> when (p1.a) {
                EverythingGranted -> Unit
                // Both permission-only cases open the host with every permission filter but hide
                // the location toggle.
                NoBluetoothOrLocationPermissions, NoOtherPermissions -> screen.navigator.navigate(
                    MainScreenPermissionsAndServicesHostParams(
                        permissions = PermissionsFilterAll,
                        showLocationToggle = false
                    ),
                    null
                )

                // If no accuracy handler was passed in, this case does nothing.
                NoLocationAccuracy -> locationAccuracyHandler?.requestLocationAccuracyIfNeeded()

                // Only this case shows the location toggle, as both permissions and services are
                // missing.
                NoPermissionsAndServices -> screen.navigator.navigate(
                    MainScreenPermissionsAndServicesHostParams(
                        permissions = PermissionsFilterAll,
                        showLocationToggle = true
                    ),
                    null
                )

                is ServicesAvailability -> Unit
            }
            // Resolved permissions need no action.
            PermissionsResolved -> Unit
        }
    }
}
