package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b
import kotlinx.serialization.json.e

/**
 * Carries no ticketHeader, and ticketBody may be null, unlike activation and refresh.
 */
@Serializable
data class SimulationResponse(
    override val resultCode: ResultCodeDto,
    val notifications: List<NotificationDto>,
    val activationCenters: List<String>?,
    val extraData: List<b>?,
    val ticketBody: b?,
    val ticketCompatibilityList: e?
) : BaseResponse() {

    /**
     * Null when activationCenters is null, not an empty list.
     */
    override val items: List<String>?
        get() = activationCenters
}
