package app.core

import kotlinx.serialization.Serializable

/**
 * All four strings are required; none has a default.
 */
@Serializable
data class SaleListInfoDto(
    val name: String,
    val termCode: String,
    val typeCode: String,
    val localizationCode: String,
)
