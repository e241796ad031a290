package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SigningModeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable ticket header that maps the serial names CompressionType, Data and SigningMode onto
 * a compression type, a data string and a signing mode.
 */
@Serializable
data class TicketHeaderRawDto(
    @SerialName("CompressionType") val compressionType: CompressionTypeDto,
    @SerialName("Data") val data: String,
    @SerialName("SigningMode") val signingMode: SigningModeDto
)
