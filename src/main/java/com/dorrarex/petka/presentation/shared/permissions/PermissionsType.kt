/*
 * Enumerates seven permission kinds, from notifications and Bluetooth to camera access.
 */
package com.dorrarex.petka.presentation.shared.permissions

enum class PermissionsType {
    Notifications,
    Bluetooth,
    Location,
    BackgroundLocation,
    BatteryOptimization,
    BackgroundWorkHuawei,
    Camera
}
