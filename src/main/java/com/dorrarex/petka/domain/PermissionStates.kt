package com.dorrarex.petka.domain

import app.core.PermissionState2
import kotlinx.serialization.Serializable

// The aggregated permissions' states (their compiled forms wait in pending/ as *.java in this folder).

/** Every permission granted and the services on. */
@Serializable data object EverythingGranted : PermissionState2

/** Permissions missing and the services off. */
@Serializable data object NoPermissionsAndServices : PermissionState2

/** The Bluetooth or location permissions missing. */
@Serializable data object NoBluetoothOrLocationPermissions : PermissionState2

/** Other required permissions missing (notifications, background location, battery optimisation). */
@Serializable data object NoOtherPermissions : PermissionState2

/** Location is not precise. */
@Serializable data object NoLocationAccuracy : PermissionState2
