/*
 * Turns a set of permission and service flags into one PermissionState by testing conditions in a
 * fixed priority order, where the first matching branch wins. It extends PermissionsInteractorImpl
 * but reads none of its members and works only from its parameters. Location accuracy is looked at
 * only after every earlier check has passed.
 */
package com.dorrarex.petka.domain

import app.core.PermissionState
import app.core.ServicesAvailability
import com.dorrarex.petka.data.permissions.LocationAccuracyState

internal fun PermissionsInteractorImpl.aggregatePermissionsState(
    bluetoothEnabled: Boolean,
    locationPermissionGranted: Boolean,
    btGranted: Boolean,
    bgWorkGranted: Boolean,
    notificationPermissionGranted: Boolean,
    networkLocationEnabled: Boolean,
    locationAccuracyState: LocationAccuracyState
): PermissionState {
    // Needs both notificationPermissionGranted and networkLocationEnabled; if either is false,
    // only the first or fourth branch can be taken.
    val hasLocationService: Boolean = notificationPermissionGranted && networkLocationEnabled
    // Order decides the result: with bgWorkGranted false, hasLocationService true and bluetooth
    // disabled, the result is NoBluetoothOrLocationPermissions, not NoOtherPermissions.
    val permissionGrantedState = when {
        // neither the other permissions nor the services are available
        !bgWorkGranted && !hasLocationService -> {
            NoPermissionsAndServices
        }

        // missing bluetooth or location permissions
        !bluetoothEnabled || !locationPermissionGranted || !btGranted -> {
            NoBluetoothOrLocationPermissions
        }

        // no other permissions
        !bgWorkGranted -> {
            NoOtherPermissions
        }

        // some of the services are off
        !hasLocationService -> {
            ServicesAvailability(
                bluetoothAvailable = notificationPermissionGranted,
                locationServicesAvailable = networkLocationEnabled
            )
        }

        // no location accuracy
        locationAccuracyState == LocationAccuracyState.Disabled -> {
            NoLocationAccuracy
        }

        // we good
        else -> {
            EverythingGranted
        }
    }

    return permissionGrantedState
}
