/*
 * Reports each value from networkLocationFlow to analytics, suspending while the flow stays
 * active.
 */
package com.dorrarex.petka.domain

private suspend fun PermissionsInteractorImpl.observeNetworkLocation() {
    networkLocationFlow
        .collect { isNetworkLocationEnabled ->
            generalAnalyticsInteractor.trackNetworkLocationEnabled(isNetworkLocationEnabled)
        }
}
