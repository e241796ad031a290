package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.SimulationContextDto

@SerializableMarker
data class SimulationRequest(
    val activationCode: String,
    val ticketPackagingOptions: TicketPackagingOptions,
    val disToken: String?,
    val userBinding: String?,
    val activationContext: SimulationContextDto,
) {
    companion object {
        /**
         * Each call returns the same SimulationRequestImplSerializer object; nothing new is built
         * per call.
         */
        fun serializer(): KSerializer<SimulationRequest> = SimulationRequestImplSerializer
    }
}
