package com.dorrarex.platform.components.licensing.data

import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SigningModeDto
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A ticket's header as LicenseTicketRepositoryImpl reads it: the HMAC over it and how the body is packed. */
@Serializable
data class TicketHeader(
    @SerialName("HmacKeyId") val hmacKeyId: String,
    @SerialName("HmacSignature") val hmacSignature: String,
    @SerialName("CompressionType") val compressionType: CompressionTypeDto? = null,
    @SerialName("SigningMode") val signingMode: SigningModeDto? = null,
    @SerialName("LicenseId") val licenseId: String? = null,
)

/** A ticket's body once its signature was verified. */
@Serializable
data class TicketBody(
    @SerialName("LicenseId") val licenseId: String,
    @SerialName("LicenseType") val licenseType: LicenseType = LicenseType.None,
    @SerialName("LicenseExpirationTime") val licenseExpirationTime: String? = null,
)
