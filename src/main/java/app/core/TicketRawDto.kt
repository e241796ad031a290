/*
 * Serializable raw ticket with header and body strings and a cms time.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class TicketRawDto(val ticketHeader: String, val ticketBody: String, val cmsTime: Long)
