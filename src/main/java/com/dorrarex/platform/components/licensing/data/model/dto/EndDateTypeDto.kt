/*
 * End-date kinds are serialized as the numeric strings "-1" through "3", with UNKNOWN carried as
 * "-1".
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EndDateTypeDto { @SerialName("-1") UNKNOWN, @SerialName("0") NOT_DEFINED, @SerialName("1") UNLIMITED, @SerialName("2") LIMITED, @SerialName("3") PAUSED }
