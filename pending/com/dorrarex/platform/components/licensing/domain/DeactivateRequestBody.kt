/*
 * Wraps one stored ticket header into a callable that issues the repository's deactivate request.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.SignedBinding
import app.core.TicketHeaderRawDto

/** Sends the deactivation request for the stored ticket header. */
internal class DeactivateRequestBody(
    private val interactor: LicenseActivationInteractorImpl,
    private val header: TicketHeaderRawDto,
) {
    /**
     * Passes the header and installation id to the repository and returns its result unchanged.
     */
    suspend operator fun invoke(
        installationId: String,
        clientId: String,
        binding: SignedBinding?,
    ) = interactor.repository.deactivate(
        ticketHeaderRaw = header,
        installationId = installationId,
    )
}
