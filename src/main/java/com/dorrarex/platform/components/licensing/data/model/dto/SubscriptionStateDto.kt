/*
 * Subscription states are serialized as the strings "0" (ACTIVE) through "3" (HARD_CANCELLED), set
 * by @SerialName rather than by declaration order.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionStateDto {
    @SerialName("0")
    ACTIVE,

    @SerialName("1")
    PAUSED,

    @SerialName("2")
    SOFT_CANCELLED,

    @SerialName("3")
    HARD_CANCELLED,
}
