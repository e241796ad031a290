/*
 * Decodes a ticket's header on Dispatchers.IO through decodeTicketHeaderBlock, suspending the
 * caller until the LicenseInfoDto is ready.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.LicenseInfoDto
import app.core.TicketRawDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadTicketHeader(
    repository: LicenseTicketRepositoryImpl,
    ticket: TicketRawDto
): LicenseInfoDto {
    // run makes the repository the receiver that decodeTicketHeaderBlock needs.
    return repository.run {
        withContext(Dispatchers.IO) { decodeTicketHeaderBlock(ticket.ticketHeader) }
    }
}
