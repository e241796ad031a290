/*
 * Serializable request body whose single field is a TicketHeaderRawDto.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class DeactivateRequest(
    val ticketHeader: TicketHeaderRawDto
)
