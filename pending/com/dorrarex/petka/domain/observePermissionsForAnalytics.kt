/*
 * Reports a snapshot of five permission and restriction flags to analytics each time any of them
 * changes.
 */
package com.dorrarex.petka.domain

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

private suspend fun PermissionsInteractorImpl.observePermissionsForAnalytics() {
    // combine emits nothing until every flow has emitted at least once, then calls
    // trackPermissionsState with the latest five values. The bare collect() only drives the flow,
    // and the lambda's result is thrown away.
    combine(
        notificationPermissionFlow,
        backgroundWorkFlow,
        fineLocationPermissionFlow,
        backgroundLocationPermissionFlow,
        backgroundRestrictionsFlow
    ) { notificationPermission, backgroundWorkPermission, locationPermission, backgroundLocationPermission, batteryOptimizationsDisabled ->
        generalAnalyticsInteractor.trackPermissionsState(
            notificationPermission = notificationPermission,
            backgroundWork = backgroundWorkPermission,
            locationPermission = locationPermission,
            backgroundLocationPermission = backgroundLocationPermission,
            batteryOptimizationsDisabled = batteryOptimizationsDisabled
        )
    }.collect()
}
