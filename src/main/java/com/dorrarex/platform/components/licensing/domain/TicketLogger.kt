/*
 * Logs each decoded ticket it receives under the Licensing tag, via string interpolation.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.Logger2
import app.core.DecodedTicket as Ticket

class TicketLogger {
    suspend operator fun invoke(
        ticket: Ticket
    ) {
        Logger2.log("[Licensing]", "LicenseActivationInteractorImpl::ticket triggered with $ticket")
    }
}
