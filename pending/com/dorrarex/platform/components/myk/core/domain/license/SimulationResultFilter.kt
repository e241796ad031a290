/*
 * Acts as a FlowCollector decorator over pairs of a license info and its check result, and
 * forwards the unchanged pair upstream only when the check passes. A successful check becomes one
 * Boolean, built from its result code and a simulation check against the current KSN time taken
 * from the interactor's licenseCache. A failed check passes only if its exception is an
 * IOException.
 */
package com.dorrarex.platform.components.myk.core.domain.license

import app.core.KsnTimeControlProviderImpl
import app.core.LicenseCheckResult
import app.core.Logger2
import app.core.MykCommercialLicenseInfo
import app.core.SimulationChecker
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets through items whose check succeeded with a suitable result code and passed the simulation check,
 * as well as items whose check failed with an [IOException].
 */
internal class SimulationResultFilter(
    private val upstream: FlowCollector<Pair<MykCommercialLicenseInfo, Result<LicenseCheckResult>>>,
    private val interactor: MykLicenseInteractorImpl,
) : FlowCollector<Pair<MykCommercialLicenseInfo, Result<LicenseCheckResult>>> {

    override suspend fun emit(value: Pair<MykCommercialLicenseInfo, Result<LicenseCheckResult>>) {
        val checkResult = value.second

        val result = if (checkResult.isSuccess) {
            val (resultCode, info) = checkResult.getOrThrow()

            // Reads the current KSN time on every call
            fun isSimulated(): Boolean = interactor.licenseCache?.let { ksnTimeControlProvider ->
                info?.let {
                    // Yields false when licenseCache or info is null. A licenseCache that is not a
                    // KsnTimeControlProviderImpl makes this cast throw ClassCastException.
                    val currentTime = (ksnTimeControlProvider as KsnTimeControlProviderImpl).ksnTimeControlWrapper.getCurrentTime()

                    SimulationChecker.checkSimulation(info, currentTime, null)
                }
            } ?: false

            val simulationCheckResult = isSimulated()

            log(resultCode, simulationCheckResult)
            // treat OldActivationCodeFormat as Success for simulation purposes
            val allowedByResultCode = resultCode == LicenseResultCode.Success || resultCode == LicenseResultCode.OldActivationCodeFormat
            // The && short-circuits, so this second isSimulated call runs only for Success or
            // OldActivationCodeFormat and reads the time again. The logged value comes from the
            // earlier call.
            Result.success(allowedByResultCode && isSimulated())
        } else {
            // The !! cannot fail, because a failed Result always carries its exception.
            Result.failure(checkResult.exceptionOrNull()!!)
        }

        // A success pair passes only when its Boolean is true. Failures with any exception other
        // than IOException are dropped.
        val isPass = result.fold(
            onSuccess = { it },
            onFailure = { it is IOException },
        )

        if (isPass) {
            upstream.emit(value)
        }
    }

    private fun log(
        resultCode: LicenseResultCode,
        simulationResult: Boolean,
    ) {
        Logger2.log(
            tag = "[Myk.Core]",
            msg = "MykLicenseInteractorImpl::filterBySimulation(resultCode = [$resultCode], simulationResult = [$simulationResult])"
        )
    }

}
