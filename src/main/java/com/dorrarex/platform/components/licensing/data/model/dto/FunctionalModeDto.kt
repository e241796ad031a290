/*
 * Functional modes whose Int value matches the numeric string in @SerialName, so code can read the
 * number directly; serialization uses only the string.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FunctionalModeDto(var value: Int) {
    @SerialName("0")
    NO_UPDATES(0),

    @SerialName("1")
    NO_FUNCTIONALITY(1),

    @SerialName("2")
    FULL_FUNCTIONALITY(2),

    @SerialName("3")
    LIMITED_FUNCTIONALITY(3)
}
