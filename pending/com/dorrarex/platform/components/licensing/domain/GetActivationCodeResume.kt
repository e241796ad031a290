/*
 * Reads back the last activation code kept by the ticket repository; the result may be null.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.ActivationCode

internal class GetActivationCodeResume(
    private val interactor: LicenseActivationInteractorImpl,
) {
    suspend fun run(): ActivationCode? =
        interactor.ticketRepository
            .getLastActivationCode()
}
