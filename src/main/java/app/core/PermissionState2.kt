package app.core

import kotlinx.serialization.Serializable

/**
 * The permissions' and services' state as the main screen's alert banner shows it: everything granted,
 * a group of permissions missing, the services off ([ServicesAvailability]) ... (the objects are in
 * com.dorrarex.petka.domain; their compiled forms wait in pending/ as *.java).
 */
interface PermissionState2

/** Bluetooth or location is off (its compiled form waits in pending/ as ServicesAvailability.java). */
@Serializable
data class ServicesAvailability(val isLocationEnabled: Boolean, val isBluetoothEnabled: Boolean) : PermissionState2

/** What the main screen's alert banner shows: a permissions or services problem, or no internet. */
sealed interface AlertBannerState

/** A permissions or services problem, [permissionsState] (never EverythingGranted). */
data class PermissionsProblem(val permissionsState: PermissionState2) : AlertBannerState

/** The phone has no internet connection. */
data object NoInternetBanner : AlertBannerState
