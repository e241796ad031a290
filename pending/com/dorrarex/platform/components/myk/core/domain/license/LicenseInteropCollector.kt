/*
 * Runs a simulation for each incoming license from its activation code and signed binding, then
 * forwards the license paired with that simulation's Result downstream. A null from simulate ends
 * the emission, so that license never reaches later stages.
 */
package com.dorrarex.platform.components.myk.core.domain.license

import kotlinx.coroutines.flow.FlowCollector
import app.core.LicenseCheckResult
import app.core.MykCommercialLicenseInfo
import com.dorrarex.platform.components.myk.core.domain.licenseinterop.MykLicenseInteropInteractorImpl

internal class LicenseInteropCollector(
    private val downstream: FlowCollector<Pair<MykCommercialLicenseInfo, Result<LicenseCheckResult>>>,
    private val interactor: CommercialLicenseInteractor
) : FlowCollector<MykCommercialLicenseInfo> {

    override suspend fun emit(value: MykCommercialLicenseInfo) {
        val filteredLicense = value
        // Licenses without a simulation result are skipped
        val ksnSimulationResult = (interactor.mykLicenseInteropInteractor as MykLicenseInteropInteractorImpl)
            .simulate(
                filteredLicense.activationCode,
                filteredLicense.signedBinding
            ) ?: return
        // A failed Result is passed on unchanged for the next collector to handle.
        downstream.emit(filteredLicense to ksnSimulationResult)
    }
}
