/*
 * Models the reply to a refresh request: the common result, notification and center fields plus a
 * ticket header and body.
 */
package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b

/**
 * TicketHeader and TicketBody are non-nullable, so a refresh reply that lacks them or sets them to
 * null fails to decode.
 */
@Serializable
data class RefreshResponse(
    @SerialName("ResultCode") override val resultCode: ResultCodeDto,
    @SerialName("Notifications") val notifications: List<NotificationDto>,
    @SerialName("ActivationCenters") val activationCenters: List<String>?,
    @SerialName("ExtraData") val extraData: List<b>?,
    @SerialName("TicketHeader") val ticketHeader: b,
    @SerialName("TicketBody") val ticketBody: b
) : BaseResponse() {

    /**
     * Forwards activationCenters, so items is null exactly when ActivationCenters was null.
     */
    override val items: List<String>?
        get() = activationCenters
}
