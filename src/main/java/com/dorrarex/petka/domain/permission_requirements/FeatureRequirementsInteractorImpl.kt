/*
 * Runs a caller's suspend block only after the permissions and location setting that a scenario
 * needs are in place. Each call launches a coroutine in the application scope that combines a
 * permission flow with a location-enabled flow, both chosen by the scenario's type, and waits for
 * the first combined state equal to EverythingGranted before running the block. Only one wait is
 * kept at a time, because a new call or cancel() stops the previous job.
 */
package com.dorrarex.petka.domain.permission_requirements

import com.dorrarex.petka.domain.permission_requirements.model.FeatureRequirementsState
import app.core.PermissionsInteractor
import app.core.BluetoothScenario
import app.core.FeatureRequirementsGroupInfo
import app.core.FeatureRequirementsInteractor
import app.core.LocationPermissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Objects

class FeatureRequirementsInteractorImpl(
    private val permissionsInteractor: PermissionsInteractor,
    private val applicationScope: CoroutineScope,
) : FeatureRequirementsInteractor {

    /**
     * Holds the pending wait; each call replaces it, so an earlier request is dropped rather than
     * queued.
     */
    private var job: Job? = null

    override fun cancel() {
        job?.cancel()
        job = null
    }

    override fun executeRequiringPermissionsAndServices(
        featureRequirementsGroupInfo: FeatureRequirementsGroupInfo,
        block: suspend () -> Unit,
    ) {
        job?.cancel()
        job = applicationScope.launch {
            Objects.toString(featureRequirementsGroupInfo)
            // Ждём не только выдачи разрешений, но и включения геолокации
            getPermissionsFlow(featureRequirementsGroupInfo)
                .combine(getGeolocationEnabledFlow(featureRequirementsGroupInfo)) { isPermissionAllowed, isGeolocationEnabled ->
                    featureRequirementsGroupInfo.toRequirementsResult(
                        isPermissionAllowed = isPermissionAllowed,
                        isGeolocationEnabled = isGeolocationEnabled
                    )
                }
                .cancellable()
                .first { it == FeatureRequirementsState.EverythingGranted }

            // Reached only after a matching state arrives; if the job is cancelled, or the flows
            // complete without such a state, first throws and the block is skipped.
            block()
        }
    }

    /**
     * For location scenarios, both fine and background location must be granted; combine emits
     * only once each source has emitted at least one value.
     */
    private fun getPermissionsFlow(featureRequirementsGroupInfo: FeatureRequirementsGroupInfo) =
        when (featureRequirementsGroupInfo) {
            is BluetoothScenario -> permissionsInteractor.backgroundWorkFlow
            is LocationPermissionRequest -> permissionsInteractor.fineLocationPermissionFlow
                .combine(permissionsInteractor.backgroundLocationPermissionFlow) { fine, background -> fine && background }
        }

    private fun getGeolocationEnabledFlow(featureRequirementsGroupInfo: FeatureRequirementsGroupInfo) =
        when (featureRequirementsGroupInfo) {
            is BluetoothScenario -> permissionsInteractor.gpsEnabledFlow
            is LocationPermissionRequest -> permissionsInteractor.networkLocationFlow
        }
}
