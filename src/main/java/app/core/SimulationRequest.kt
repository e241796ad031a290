/*
 * Serializable request data: disToken and userBinding may be null, while the other three fields
 * are required.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.SimulationContextDto

@kotlinx.serialization.Serializable
data class SimulationRequest(
    val activationCode: String,
    val ticketPackagingOptions: TicketPackagingOptions,
    val disToken: String?,
    val userBinding: String?,
    val activationContext: SimulationContextDto,
)
