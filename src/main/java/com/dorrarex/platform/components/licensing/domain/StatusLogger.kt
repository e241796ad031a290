/*
 * Logs each ticket status passed to it under the Licensing tag, using the status's string form.
 */
package com.dorrarex.platform.components.licensing.domain

import com.dorrarex.platform.components.licensing.domain.models.LicenseTicketStatus
import app.core.Logger2

class StatusLogger {
    suspend operator fun invoke(
        status: LicenseTicketStatus
    ) {
        Logger2.log("[Licensing]", "LicenseActivationInteractorImpl::ticketStatus triggered with $status")
    }
}
