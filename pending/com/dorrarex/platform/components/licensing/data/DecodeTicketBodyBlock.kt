/*
 * Turns an encoded ticket body into a TicketBody: parse the TicketBodyJson wrapper, hand its
 * payload, signature and rsa3072Modulus with the current time to decodeTicketPayload, then parse
 * the JSON string that call returns.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.TicketBody
import app.core.TicketBodyJson
import app.core.logDebug

internal fun LicenseTicketRepositoryImpl.decodeTicketBodyBlock(ticketBodyRawJsonEncoded: String): TicketBody {
    val ticketBodyRawJson = json.decodeFromString(
        deserializer = TicketBodyJson.serializer(),
        string = ticketBodyRawJsonEncoded
    )
    val rawTicketPayload = ticketBodyRawJson.ticketPayloadBase64
    // Read once per call, in epoch milliseconds, and passed on together with the payload.
    val actualTimestamp = System.currentTimeMillis()
    val ticketBodyJson = decodeTicketPayload(
        rawTicketPayload,
        ticketBodyRawJson.ticketSignatureBase64,
        ticketBodyRawJson.rsa3072Modulus,
        actualTimestamp
    )
    logDebug("[Licensing]", "Ticket Body Json: $ticketBodyJson")
    return json.decodeFromString(
        deserializer = TicketBody.serializer(),
        string = ticketBodyJson
    )
}
