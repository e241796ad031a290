/*
 * Signing modes on the wire are "0" for NONE and "1" for CMS.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SigningModeDto { @SerialName("0") NONE, @SerialName("1") CMS}
