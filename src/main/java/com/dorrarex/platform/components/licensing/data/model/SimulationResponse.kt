/*
 * Models the reply to a simulation request, a BaseResponse variant that carries a body and
 * compatibility list but no ticket header.
 */
package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b
import kotlinx.serialization.json.JsonElement as e

/**
 * Both TicketBody and TicketCompatibilityList are nullable, so a simulation reply may send either
 * of them as null.
 */
@Serializable
data class SimulationResponse(
    @SerialName("ResultCode") override val resultCode: ResultCodeDto,
    @SerialName("Notifications") val notifications: List<NotificationDto>,
    @SerialName("ActivationCenters") val activationCenters: List<String>?,
    @SerialName("ExtraData") val extraData: List<b>?,
    @SerialName("TicketBody") val ticketBody: b?,
    @SerialName("TicketCompatibilityList") val ticketCompatibilityList: e?
) : BaseResponse() {

    /**
     * Exposes activationCenters through the shared items property, the same as the other three
     * variants.
     */
    override val items: List<String>?
        get() = activationCenters
}
