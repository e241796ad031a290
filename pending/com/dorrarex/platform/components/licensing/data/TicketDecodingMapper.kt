/*
 * Flow collector that runs each raw ticket through the repository's decodeTicket and forwards the
 * decoded ticket downstream. A null raw ticket is forwarded as null without calling the decoder.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.DecodedTicket
import app.core.TicketRawDto
import kotlinx.coroutines.flow.FlowCollector

internal class TicketDecodingMapper(
    val upstream: FlowCollector<DecodedTicket?>,
    val ticketDecoder: LicenseTicketRepositoryImpl
) : FlowCollector<TicketRawDto?> {
    override suspend fun emit(value: TicketRawDto?) {
        val decoded = if (value != null) {
            ticketDecoder.decodeTicket(value)
        } else {
            null
        }
        upstream.emit(decoded)
    }
}
