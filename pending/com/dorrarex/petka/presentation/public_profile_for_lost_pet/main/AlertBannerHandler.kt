/*
 * Turns an alert-banner state into a follow-up step: a location-accuracy request, a jump to the
 * permissions-and-services host screen, or nothing. Only a PermissionStateUpdate leads to action,
 * and its updatedState chooses the branch. Both navigation branches open the host with the full
 * permission filter and differ only in markTrackersOnDeny.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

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

/**
 * Can be called as a plain function of AlertBannerState. The accuracy handler may be null, and
 * then the NoLocationAccuracy case does nothing.
 */
internal class AlertBannerHandler(
    private val locationAccuracyHandler: LocationAccuracyHandler?,
    private val component: PublicProfileForLostPetMainComponentScreen,
) : (AlertBannerState) -> Unit {

    override fun invoke(state: AlertBannerState) {
        when (state) {
            is PermissionsResolved -> {
                // no action
            }

            is PermissionStateUpdate -> {
                when (state.updatedState) {
                    NoLocationAccuracy -> locationAccuracyHandler?.requestLocationAccuracyIfNeeded()

                    // Both missing-permission cases share one branch and open the host with
                    // markTrackersOnDeny set to false.
                    NoOtherPermissions, NoBluetoothOrLocationPermissions -> {
                        component.context2.navigator.navigateTo(
                            MainScreenPermissionsAndServicesHostParams(
                                filter = PermissionsFilterAll,
                                markTrackersOnDeny = false
                            ),
                            null
                        )
                    }

                    // When both permissions and services are missing, the same host opens with
                    // markTrackersOnDeny set to true, the only difference from the branch above.
                    NoPermissionsAndServices -> {
                        component.context2.navigator.navigateTo(
                            MainScreenPermissionsAndServicesHostParams(
                                filter = PermissionsFilterAll,
                                markTrackersOnDeny = true
                            ),
                            null
                        )
                    }

                    is ServicesAvailability,
                    EverythingGranted,
                    -> {
                        // no actions
                    }
                }
            }
        }
    }
}
