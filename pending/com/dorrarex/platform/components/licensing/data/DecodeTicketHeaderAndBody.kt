/*
 * Builds a DecodedTicket from a raw ticket by decoding its header and then its body through the
 * load helpers, logging both parts once both are done.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.DecodedTicket
import app.core.TicketRawDto
import app.core.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.decodeTicketHeaderAndBody(
    repository: LicenseTicketRepositoryImpl,
    ticket: TicketRawDto
): DecodedTicket {
    // The body is only started once the header has been decoded
    val cleanTicketHeaderAsync = async { loadTicketHeader(repository, ticket) }
    // Any exception from the header decode is rethrown by this await, so in that case the body is
    // never decoded.
    val cleanTicketHeader = cleanTicketHeaderAsync.await()
    val cleanTicketBodyAsync = async { loadTicketBody(repository, ticket) }
    val cleanTicketBody = cleanTicketBodyAsync.await()

    logDebug("[Licensing]", "Clean Ticket Header: $cleanTicketHeader")
    logDebug("[Licensing]", "Clean Ticket Body: $cleanTicketBody")

    return DecodedTicket(
        header = cleanTicketHeader,
        body = cleanTicketBody
    )
}
