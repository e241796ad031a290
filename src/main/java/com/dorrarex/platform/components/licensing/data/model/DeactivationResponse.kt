/*
 * Models the reply to a deactivation request, the smallest BaseResponse variant, with no ticket
 * fields.
 */
package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b

/**
 * Unlike the other variants, Notifications is nullable here, so a null value for it still decodes.
 */
@Serializable
data class DeactivationResponse(
    @SerialName("ResultCode") override val resultCode: ResultCodeDto,
    @SerialName("Notifications") val notifications: List<NotificationDto>?,
    @SerialName("ActivationCenters") val activationCenters: List<String>?,
    @SerialName("ExtraData") val extraData: List<b>?
) : BaseResponse() {

    /**
     * Like every variant, this forwards activationCenters as the shared items list.
     */
    override val items: List<String>?
        get() = activationCenters
}
