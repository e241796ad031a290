/*
 * Encodes compression kinds as the strings "0" to "2", not as ordinals or constant names.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CompressionTypeDto {
    @SerialName("0")
    NONE,

    @SerialName("1")
    DEFLATE,

    @SerialName("2")
    GZIP
}
