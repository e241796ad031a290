/*
 * Deactivates the current license: reads the stored ticket header, sends it through the
 * interactor's request helper, clears the local ticket on a server SUCCESS and wraps the mapped
 * result code. Each failure is returned as a failed Result rather than thrown.
 */
package com.dorrarex.platform.components.licensing.domain

import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import com.dorrarex.platform.components.licensing.domain.models.exceptions.TicketDeactivateException
import app.core.LicenseDeactivateResult
import app.core.Logger
import app.core.toLicenseResultCode

/** Executes the deactivation request and ticket cleanup logic. */
internal class DeactivateStep(
    private val interactor: LicenseActivationInteractorImpl,
) {
    suspend fun run(): Result<LicenseDeactivateResult> {
        // With no stored header there is nothing to cancel, so no request is sent.
        val header =
            interactor.ticketRepository.getTicketHeaderRaw()
                ?: return Result.failure(
                    TicketDeactivateException(
                        "Ticket is missing from the local storage, nothing to deactivate",
                    ),
                )

        val deactivateRequest = DeactivateRequestBody(interactor, header)
        // Any request failure returns here at once, leaving the local ticket untouched.
        val response =
            interactor.request(
                "https://activate.activation-v2.example/cancel",
            ) { installationId, clientId, binding ->
                deactivateRequest(installationId, clientId, binding)
            }.getOrElse { ex ->
                return Result.failure(ex)
            }

        // Non-SUCCESS codes still yield a successful Result carrying the mapped code; only
        // exceptions from cleanup, mapping or logging become failures.
        return try {
            // The local ticket is removed only when the server confirmed the deactivation.
            if (response.resultCode == ResultCodeDto.SUCCESS) {
                interactor.clearTicket()
            }
            val deactivateResult =
                LicenseDeactivateResult(response.resultCode.toLicenseResultCode())
            Logger.log(
                "[Licensing]",
                "LicenseActivationInteractorImpl::deactivate result: $deactivateResult",
            )
            Result.success(deactivateResult)
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }
}
