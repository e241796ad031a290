/*
 * Builds the ordered permission list the permissions view model works from: each of six boolean
 * flags is paired with its permission type and passed to addIfAllowed in a fixed order, ending
 * with either background work or battery optimization.
 */
package com.dorrarex.petka.presentation.shared.permissions

import com.dorrarex.petka.data.permissions.HuaweiBackgroundWorkRepositoryImpl
import com.dorrarex.petka.domain.PermissionsInteractorImpl
import app.core.PermissionState

/**
 * Arguments are positional and start with Bluetooth, while the list starts with notifications, so
 * callers must pass flags in parameter order, not list order.
 */
val PermissionsViewModelImpl.permissionsListLambda: (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> List<PermissionState>
    get() = { isBluetoothEnabled: Boolean,
              isGeolocationEnabled: Boolean,
              isBackgroundGeolocationEnabled: Boolean,
              hasNotifications: Boolean,
              isBatteryOptimizationsIgnored: Boolean,
              isBackgroundWorkAllowed: Boolean ->

        buildList<PermissionState> {
            // List order matters: CurrentPermission picks the first entry not granted, and
            // collectFinishedPermissions only looks at the granted prefix.
            addIfAllowed(PermissionState(PermissionsType.Notifications, hasNotifications))
            addIfAllowed(PermissionState(PermissionsType.Bluetooth, isBluetoothEnabled))
            addIfAllowed(PermissionState(PermissionsType.Location, isGeolocationEnabled))
            addIfAllowed(
                PermissionState(
                    PermissionsType.BackgroundLocation,
                    isBackgroundGeolocationEnabled
                )
            )
            // The background work setting replaces battery optimization when the device provides it
            with((permissionsInteractor as PermissionsInteractorImpl).huaweiBackgroundWorkRepository as HuaweiBackgroundWorkRepositoryImpl) {
                // Only one of the last two flags is ever used; with a non-null intent
                // isBatteryOptimizationsIgnored is ignored, and with a null one
                // isBackgroundWorkAllowed is.
                if (getBackgroundWorkIntent() != null) {
                    addIfAllowed(
                        PermissionState(
                            PermissionsType.BackgroundWorkHuawei,
                            isBackgroundWorkAllowed
                        )
                    )
                } else {
                    addIfAllowed(
                        PermissionState(
                            PermissionsType.BatteryOptimization,
                            isBatteryOptimizationsIgnored
                        )
                    )
                }
            }
        }
    }
