package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.ActivationContextDto
import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import kotlinx.serialization.Serializable

/** How the licensing servers are to pack the ticket they answer with. */
@Serializable
data class TicketPackagingOptions(val compressionType: CompressionTypeDto)

/** An activation: the code, the packing, the account's tokens and the device's context. */
@Serializable
data class ActivationRequest(
    val purchaseCode: String,
    val packagingOptions: TicketPackagingOptions,
    val disToken: String?,
    val context: ActivationContextDto,
    val userBinding: String?,
)

/** A ticket refresh: the stored ticket's header and the device's context. */
@Serializable
internal data class RefreshRequest(
    val ticketHeader: TicketHeaderRawDto,
    val context: RefreshContextDto,
)

/** An agreement the user accepted, by its id. */
typealias UserAgreement = String

/** The licensing servers' client provider. */
typealias KtorClientProvider = HttpClientProvider

/** The licensing servers' requests. */
interface LicenseActivationRepository {
    suspend fun activate(customerCode: String, url: String, auth: String?, disTokenAuth: String?, disToken: String): Result<com.dorrarex.platform.components.licensing.data.model.ActivationResponse>

    suspend fun activate(url: String, headers: List<HeaderDto>): Result<com.dorrarex.platform.components.licensing.data.model.ActivationResponse>

    suspend fun simulate(customerCode: String, url: String, disTokenAuth: String?, auth: String): Result<com.dorrarex.platform.components.licensing.data.model.SimulationResponse>
}

/** A form field of a web activation. */
@Serializable
data class HeaderDto(val name: String, val value: String)
