package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b

/**
 * Both ticket parts are non-nullable, so a null in either fails decoding.
 */
@Serializable
data class RefreshResponse(
    override val resultCode: ResultCodeDto,
    val notifications: List<NotificationDto>,
    val activationCenters: List<String>?,
    val extraData: List<b>?,
    val ticketHeader: b,
    val ticketBody: b
) : BaseResponse() {

    /**
     * Null when activationCenters is null, not an empty list.
     */
    override val items: List<String>?
        get() = activationCenters
}
