/*
 * Turns the permission-list and current-permission flows into analytics events and stored per-type
 * counters. collectCurrentPermission runs each time a type becomes current: it stamps the moment
 * in the tracker's timesShown map, bumps that type's stored counter and logs a hidden event with
 * the count. collectFinishedPermissions watches the granted prefix of the list; a type found there
 * with no stamp gets a shown event, while a stamped one gets its seconds since the stamp and its
 * counter logged, and the counter is zeroed. The durations map then marks the type, so neither
 * branch repeats for it.
 */
package com.dorrarex.petka.presentation.shared.permissions

import android.os.SystemClock
import app.core.AnalyticsStorageImpl
import app.core.PermissionAnalyticsTracker
import app.core.reportEvent
import java.util.concurrent.TimeUnit

/**
 * Suspends while permissionsList emits; each emission is checked type by type against the
 * tracker's shared timesShown and durations maps, so the outcome depends on whether
 * collectCurrentPermission has already stamped a type.
 */
internal suspend fun PermissionsViewModelImpl.collectFinishedPermissions() {
    permissionsList.collect {
        // Only the leading run of granted entries counts: for [granted, granted, denied, granted]
        // just the first two types are taken.
        val finishedPermissions = it
            .takeWhile { permission -> permission.granted }
            .map { permissionState -> permissionState.type }
        // These casts throw ClassCastException if the interactor or its storage is not of the
        // expected class.
        val analyticsTracker = (this@collectFinishedPermissions.analyticsInteractor as PermissionAnalyticsTracker)
        val analyticsStrategy = analyticsTracker.strategy
        finishedPermissions.forEach { type ->
            if (!analyticsTracker.timesShown.containsKey(type)) {
                // No stamp means the type was granted without ever becoming current; together with
                // the durations mark at the end, this shown event fires at most once per type.
                analyticsTracker.timesShown[type] = SystemClock.elapsedRealtime()
                when (type) {
                    PermissionsType.Location -> reportEvent(analyticsTracker.analytics, analyticsStrategy.locationShown())
                    PermissionsType.BackgroundLocation -> reportEvent(
                        analyticsTracker.analytics,
                        analyticsStrategy.backgroundLocationShown()
                    )
                    // Background work and battery optimization share one set of events and one
                    // stored counter.
                    PermissionsType.BatteryOptimization, PermissionsType.BackgroundWorkHuawei -> reportEvent(
                        analyticsTracker.analytics,
                        analyticsStrategy.batteryOptimizationShown()
                    )
                    PermissionsType.Notifications -> reportEvent(analyticsTracker.analytics, analyticsStrategy.notificationsShown())
                    PermissionsType.Bluetooth -> reportEvent(analyticsTracker.analytics, analyticsStrategy.bluetoothShown())
                }
            } else if (!analyticsTracker.durations.containsKey(type)) {
                // The type is known to be stamped here, so the fallback is not reached; the
                // difference is milliseconds of elapsed realtime since the stamp.
                val duration = SystemClock.elapsedRealtime() - analyticsTracker.timesShown.getOrDefault(
                    type,
                    SystemClock.elapsedRealtime()
                )
                // toSeconds truncates, so 4,900 ms is logged as 4.
                val durationLong = TimeUnit.MILLISECONDS.toSeconds(
                    duration
                )
                // Each branch passes the seconds together with the stored count of how often that
                // type became current.
                val storage = (analyticsTracker.storage as AnalyticsStorageImpl)
                when (type) {
                    PermissionsType.Location -> {
                        analyticsTracker.logDurationAndCount(
                            analyticsStrategy.locationDuration(),
                            durationLong,
                            storage.getTimesLocationWasShown2()
                        )
                        storage.setTimesLocationWasShown(0)
                    }
                    PermissionsType.BackgroundLocation -> {
                        analyticsTracker.logDurationAndCount(
                            analyticsStrategy.backgroundLocationDuration(),
                            durationLong,
                            storage.getTimesBackgroundLocationWasShown2()
                        )
                        // The counter is cleared after logging
                        storage.setTimesBackgroundLocationWasShown2(0)
                    }
                    PermissionsType.BatteryOptimization, PermissionsType.BackgroundWorkHuawei -> {
                        analyticsTracker.logDurationAndCount(
                            analyticsStrategy.batteryOptimizationDuration(),
                            durationLong,
                            storage.getTimesBatteryOptimizationWasShown2()
                        )
                        // The counter is cleared after logging
                        storage.setTimesBatteryOptimizationWasShown2(0)
                    }
                    PermissionsType.Notifications -> {
                        analyticsTracker.logDurationAndCount(
                            analyticsStrategy.notificationsDuration(),
                            durationLong,
                            storage.getTimesNotificationsWasShown2()
                        )
                        storage.setTimesNotificationsWasShown2(0)
                    }
                    PermissionsType.Bluetooth -> {
                        analyticsTracker.logDurationAndCount(
                            analyticsStrategy.bluetoothDuration(),
                            durationLong,
                            storage.getTimesBluetoothWasShown2()
                        )
                        storage.setTimesBluetoothWasShown(0)
                    }
                }
            }
            // The mark is set after either branch, so later emissions skip this type entirely.
            analyticsTracker.durations[type] = true
        }
    }
}

/**
 * Suspends while currentPermission emits; every emission restarts that type's timer and adds one
 * to its stored counter.
 */
internal suspend fun PermissionsViewModelImpl.collectCurrentPermission() {
    currentPermission.collect { type ->
        val analyticsTracker = (this.analyticsInteractor as PermissionAnalyticsTracker)
        val analyticsStrategy = analyticsTracker.strategy
        val storage = (analyticsTracker.storage as AnalyticsStorageImpl)
        // Overwriting the stamp means the duration later logged runs from the most recent time the
        // type became current.
        analyticsTracker.timesShown[type] = SystemClock.elapsedRealtime()
        when (type) {
            PermissionsType.Location -> {
                storage.setTimesLocationWasShown(storage.getTimesLocationWasShown2() + 1)
                analyticsTracker.logHidden(
                    analyticsStrategy.locationHidden(),
                    storage.getTimesLocationWasShown2()
                )
            }
            PermissionsType.BackgroundLocation -> {
                // Read, add one, write, then log the new value: a stored 2 becomes 3, and
                // logHidden receives 3.
                storage.setTimesBackgroundLocationWasShown2(storage.getTimesBackgroundLocationWasShown2() + 1)
                analyticsTracker.logHidden(
                    analyticsStrategy.backgroundLocationHidden(),
                    storage.getTimesBackgroundLocationWasShown2()
                )
            }
            PermissionsType.BatteryOptimization, PermissionsType.BackgroundWorkHuawei -> {
                storage.setTimesBatteryOptimizationWasShown2(storage.getTimesBatteryOptimizationWasShown2() + 1)
                analyticsTracker.logHidden(
                    analyticsStrategy.batteryOptimizationHidden(),
                    storage.getTimesBatteryOptimizationWasShown2()
                )
            }
            PermissionsType.Notifications -> {
                storage.setTimesNotificationsWasShown2(storage.getTimesNotificationsWasShown2() + 1)
                analyticsTracker.logHidden(
                    analyticsStrategy.notificationsHidden(),
                    storage.getTimesNotificationsWasShown2()
                )
            }
            PermissionsType.Bluetooth -> {
                storage.setTimesBluetoothWasShown(storage.getTimesBluetoothWasShown2() + 1)
                analyticsTracker.logHidden(
                    analyticsStrategy.bluetoothHidden(),
                    storage.getTimesBluetoothWasShown2()
                )
            }
        }
    }
}
