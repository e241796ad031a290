/*
 * Models the reply to an activation request as one BaseResponse variant, with each property read
 * from the JSON key named in its SerialName.
 */
package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b
import kotlinx.serialization.json.JsonElement as e

/**
 * None of the properties has a default, so every key is expected in the input unless the Json
 * instance is configured otherwise. Notifications, TicketHeader and TicketBody must also be
 * non-null.
 */
@Serializable
data class ActivationResponse(
    @SerialName("ResultCode") override val resultCode: ResultCodeDto,
    @SerialName("Notifications") val notifications: List<NotificationDto>,
    @SerialName("ActivationCenters") val activationCenters: List<String>?,
    @SerialName("ExtraData") val extraData: List<b>?,
    @SerialName("MyAccountRegistrationFormUrl") val myAccountRegistrationFromUrl: String?,
    @SerialName("TicketHeader") val ticketHeader: b,
    @SerialName("TicketBody") val ticketBody: b,
    @SerialName("TicketCompatibilityList") val ticketCompatibilityList: e?,
    @SerialName("UserDataForm") val userDataFrom: String?
) : BaseResponse() {

    /**
     * Returns activationCenters, so code holding only a BaseResponse can read the center list; it
     * is null when ActivationCenters was null.
     */
    override val items: List<String>?
        get() = activationCenters
}
