package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import kotlinx.serialization.Serializable

/**
 * A serializable DTO holding the compression type for ticket packaging, whose serializer is
 * generated by the kotlinx.serialization plugin.
 */
@Serializable
data class TicketPackagingOptionsDto(
    val compressionType: CompressionTypeDto,
)
