/*
 * Subscription tiers are serialized as "0" to "3", where NOT_DEFINED is "0" and FREE is "3".
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SaasTierDto  {
    @SerialName("0") NOT_DEFINED,
    @SerialName("1") PERSONAL,
    @SerialName("2") FAMILY,
    @SerialName("3") FREE
}
