package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b

/**
 * Unlike the other responses, notifications may be null here, and no ticket is carried.
 */
@Serializable
data class DeactivationResponse(
    override val resultCode: ResultCodeDto,
    val notifications: List<NotificationDto>?,
    val activationCenters: List<String>?,
    val extraData: List<b>?
) : BaseResponse() {

    /**
     * Null when activationCenters is null, not an empty list.
     */
    override val items: List<String>?
        get() = activationCenters
}
