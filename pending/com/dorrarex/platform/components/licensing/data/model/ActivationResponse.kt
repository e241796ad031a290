package com.dorrarex.platform.components.licensing.data.model

import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b
import kotlinx.serialization.json.e

/**
 * Notifications, ticketHeader and ticketBody are non-nullable, so a null in the input fails
 * decoding.
 */
@Serializable
data class ActivationResponse(
    override val resultCode: ResultCodeDto,
    val notifications: List<NotificationDto>,
    val activationCenters: List<String>?,
    val extraData: List<b>?,
    val myAccountRegistrationFromUrl: String?,
    val ticketHeader: b,
    val ticketBody: b,
    val ticketCompatibilityList: e?,
    val userDataFrom: String?
) : BaseResponse() {

    /**
     * This passes activationCenters through unchanged, so it is null when that list is null, not
     * empty.
     */
    override val items: List<String>?
        get() = activationCenters
}
