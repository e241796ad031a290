/*
 * Pairs a ticket header and body; hashCode and toString take the header first, then the body.
 */
package app.core

data class Ticket(
    val ticketBody: LicenseInfo,
    val ticketHeader: TicketHeader
) {

    override fun hashCode(): Int = ticketHeader.hashCode() * 31 + ticketBody.hashCode()

    override fun toString(): String = "Ticket(ticketHeader=$ticketHeader, ticketBody=$ticketBody)"
}
