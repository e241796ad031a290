/*
 * Suspending function object that requests a license simulation for a stored code. It forwards the
 * caller's token, binding and completion IP to the interactor's repository simulate call.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.SignedBinding
import com.dorrarex.platform.components.licensing.data.model.SimulationResponse
import kotlin.Result

internal class SimulationResponseLambda(
    private val interactor: LicenseActivationInteractorImpl,
    private val code: String
) : suspend (String?, String?, SignedBinding?) -> Result<SimulationResponse> {

    override suspend fun invoke(disToken: String?, completionIp: String?, binding: SignedBinding?): Result<SimulationResponse> {
        // Argument order differs from invoke: code first, then token, binding, and completionIp
        // last.
        return interactor.repository.simulate(code, disToken, binding, completionIp)
    }
}
