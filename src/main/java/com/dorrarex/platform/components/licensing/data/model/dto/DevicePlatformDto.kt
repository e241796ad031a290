package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The device's platform, as the licensing servers know it. */
@Serializable
enum class DevicePlatformDto {
    @SerialName("Android")
    ANDROID,
}
