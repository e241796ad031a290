/*
 * Sends a null value through the TicketDecodingMapper's own emit.
 */
package com.dorrarex.platform.components.licensing.data

internal suspend fun TicketDecodingMapper.emitNullValue() = emit(null)
