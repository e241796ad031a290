/*
 * Decodes a ticket's body by passing its ticketBody string to the repository's decodeTicketBody,
 * on the caller's dispatcher.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.TicketBody
import app.core.TicketRawDto
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadTicketBody(
    repository: LicenseTicketRepositoryImpl,
    ticket: TicketRawDto
): TicketBody {
    return repository.decodeTicketBody(ticket.ticketBody)
}
