/*
 * Holds a license ticket header as an immutable data class, so equality, hashing, copy and
 * toString cover every field. Only the unbound reason may be null.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.KPCBoundState
import com.dorrarex.platform.components.licensing.domain.models.licensing.KPCUnboundReason

internal data class TicketHeader(
    val activationCenterId: String,
    val activationCodeHash: String,
    val bodyHash: String,
    val createdAt: DateTime,
    val licenseId: String,
    val ticketId: String,
    val ticketSequenceId: String,
    val hardwareId: String,
    val validFrom: DateTime,
    val validTo: DateTime,
    val extraData: String,
    val version: Int,
    val licenseVersion: Int,
    val kpcBoundState: KPCBoundState,
    val kpcUnboundReason: KPCUnboundReason?,
)
