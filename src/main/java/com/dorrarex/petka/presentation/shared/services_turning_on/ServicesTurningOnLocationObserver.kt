/*
 * Waits for location readiness and completes the screen once it becomes true.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ServicesTurningOnComponentScreen.observeLocationReady() {
    // Values of false do nothing, and collecting suspends the caller.
    viewModel.permissionsInteractor.locationReadyFlow.collectLatest {
        if (it) {
            viewModel.analytics.logServicesOn()
            onCompleted()
        }
    }
}
