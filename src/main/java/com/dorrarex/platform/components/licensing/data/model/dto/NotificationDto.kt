/*
 * Maps licensing-answer notices to entries that travel as the strings "0" to "5" set by
 * SerialName, not as names or ordinals; a string outside these has no entry to decode to.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A notice the licensing servers add to an answer. */
@Serializable
enum class NotificationDto {
    @SerialName("0")
    OK,

    @SerialName("1")
    USER_DATA_GATHERING_IS_DESIRABLE,

    @SerialName("2")
    NUMBER_OF_LICENSE_OBJECTS_IS_OVER_LIMIT,

    @SerialName("3")
    REACTIVATION_IS_RECOMMENDED,

    @SerialName("4")
    ACCOUNT_REGISTRATION_REQUIRED,

    @SerialName("5")
    DEVICE_LIMIT_IS_REACHED,
}
