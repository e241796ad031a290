/*
 * Holds an activation code and an optional previous code, and turns each invocation into one
 * repository activate call.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.SignedBinding
import com.dorrarex.platform.components.licensing.data.model.ActivationResponse

/** Requests license activation through the repository. */
internal class ActivationResponseBody(
    private val interactor: LicenseActivationInteractorImpl,
    private val code: String,
    private val previousActivationCode: String?,
) {
    /**
     * Forwards arguments in the repository's positional order, passing only the binding's value,
     * so a null binding sends null.
     */
    suspend fun invoke(
        installationId: String,
        clientId: String,
        binding: SignedBinding?,
    ): Result<ActivationResponse> =
        interactor.repository.activate(
            code,
            installationId,
            previousActivationCode,
            binding?.value,
            clientId,
        )
}
