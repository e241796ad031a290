package app.core

import com.dorrarex.platform.components.licensing.data.TicketBody
import com.dorrarex.platform.components.licensing.data.TicketHeader
import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import com.dorrarex.platform.components.licensing.domain.models.LicenseTicketStatus
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

/** The licence ticket and what the licensing component remembers about activations (LicenseTicketRepositoryImpl's interface). */
interface LicenseTicketRepository {
    suspend fun addActivatedLicenceType(licenseType: LicenseType)
    suspend fun clearTicket()
    suspend fun getLastActivationCode(): String?
    suspend fun getTicket(): DecodedTicket?
    suspend fun getTicketHeaderRaw(): TicketHeaderRawDto?
    suspend fun saveActivationSlots(activationSlots: ActivationKey)
    suspend fun saveLastActivationCode(activationCode: String)
    suspend fun saveLastActivationResult(result: ResultCodeDto)
    suspend fun saveLicenseState(licenseState: LicenseState)
    suspend fun saveSubscriptionStatus(status: SubscriptionStatusParams)
    suspend fun saveTicket(rawValue: TicketRawDto, signature: List<NotificationDto>)
    suspend fun saveTicketStatus(status: LicenseTicketStatus)
}

/** The licensing data store's reads (LicenseDataStoreImpl's interface). */
interface LicenseDataStore {
    val ticketFlow: Flow<TicketRawDto?>
    val activatedLicenceTypes: Flow<Set<String>>
    suspend fun getLastActivationCode(): String?
    fun observeActivationSlots(): Flow<ActivationKey?>
}

/** A ticket whose signatures were checked: its header and decoded body. */
data class DecodedTicket(val header: TicketHeader, val body: TicketBody)

/** The activation slots a licence has (fields as ActivationSlotsDtoSerializer reads them). */
@Serializable
data class ActivationKey(val nOfOccupiedSlots: Int, val slotNumberVersion: Int)

/** The subscription's status as last reported by the licensing servers. */
@Serializable
data class SubscriptionStatusParams(val subscriptionStatus: String?, val endDateType: String?, val expirationTime: String?)
