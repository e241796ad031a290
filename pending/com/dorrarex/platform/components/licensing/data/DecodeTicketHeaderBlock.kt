/*
 * Turns an encoded ticket header into a LicenseInfoDto by the same steps as the body: parse the
 * TicketHeaderRawDto wrapper, pass payload, signature, modulus and current time to
 * decodeTicketPayload, and parse its result.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.LicenseInfoDto
import app.core.TicketHeaderRawDto
import app.core.logDebug

internal fun LicenseTicketRepositoryImpl.decodeTicketHeaderBlock(ticketHeaderRawJsonEncoded: String): LicenseInfoDto {
    val ticketHeaderRawJson = json.decodeFromString(
        deserializer = TicketHeaderRawDto.serializer(),
        string = ticketHeaderRawJsonEncoded
    )
    val rawTicketPayload = ticketHeaderRawJson.ticketPayloadBase64
    val actualTimestamp = System.currentTimeMillis()
    val ticketHeaderJson = decodeTicketPayload(
        rawTicketPayload,
        ticketHeaderRawJson.ticketSignatureBase64,
        ticketHeaderRawJson.rsa3072Modulus,
        actualTimestamp
    )
    logDebug("[Licensing]", "Ticket Header Json: $ticketHeaderJson")
    // Malformed JSON makes decodeFromString throw instead of returning a partial object.
    return json.decodeFromString(
        deserializer = LicenseInfoDto.serializer(),
        string = ticketHeaderJson
    )
}
