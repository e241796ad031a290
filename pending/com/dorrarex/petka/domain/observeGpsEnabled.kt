/*
 * Sends each value from gpsEnabledFlow to analytics, for as long as the flow emits.
 */
package com.dorrarex.petka.domain

private suspend fun PermissionsInteractorImpl.observeGpsEnabled() {
    gpsEnabledFlow
        .collect { isGpsEnabled ->
            generalAnalyticsInteractor.trackGpsEnabled(isGpsEnabled)
        }
}
