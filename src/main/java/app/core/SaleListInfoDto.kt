/*
 * Serializable sale-list entry with a name plus term, type and localization codes, all under
 * capitalized serial names.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SaleListInfoDto(
    @SerialName("Name") val name: String,
    @SerialName("TermCode") val termCode: String,
    @SerialName("TypeCode") val typeCode: String,
    @SerialName("LocalizationCode") val localizationCode: String,
)
