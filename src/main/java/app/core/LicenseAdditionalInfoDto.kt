/*
 * Serializable license extras whose JSON keys scheme, string, int and timestamp fill nullable
 * fields; timestamps arrive as Long.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseAdditionalInfoDto(
    @SerialName("scheme") val scheme: Int?,
    @SerialName("string") val strings: List<String>?,
    @SerialName("int") val integers: List<Int>?,
    @SerialName("timestamp") val dates: List<Long>?,
)
