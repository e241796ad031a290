package com.dorrarex.platform.components.licensing.domain

import android.content.Context
import app.core.DecodedTicket
import app.core.DisTokenProvider
import app.core.LicenseActivationInteractor
import app.core.LicenseActivationResult
import app.core.LicenseDataStore
import app.core.LicenseTicketRepository
import app.core.LicensingConfiguration
import app.core.Logger
import app.core.TicketRawDto
import app.core.TokenSuccess
import com.dorrarex.platform.components.licensing.data.LicenseActivationRepositoryImpl
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/** The store of tickets and activation history the interactor reads (LicenseTicketRepositoryImpl). */
typealias LicensesRepository = LicenseTicketRepository

class LicenseActivationInteractorImpl(
    private val licensesRepository: LicensesRepository,
    val configuration: LicensingConfiguration,
    val repository: LicenseActivationRepositoryImpl,
    private val disTokenProvider: DisTokenProvider,
    private val dataStore: LicenseDataStore,
    val context: Context,
) : LicenseActivationInteractor {

    val ticketRepository: LicenseTicketRepository get() = licensesRepository

    /** Told the licence type of each ticket that arrives. */
    val licenseTypeChangedListeners = mutableSetOf<(LicenseType) -> Unit>()

    /** Logs the refresh worker's states while it is scheduled. */
    var licenseWorkerJob: Job? = null

    /** The current ticket: null while none is stored or while its signatures do not verify. */
    override val ticketFlow: Flow<DecodedTicket?> =
        dataStore.ticketFlow.map { runCatching { licensesRepository.getTicket() }.onFailure { Logger.log(TAG, "ticket refused: $it") }.getOrNull() }

    init {
        ticketFlow.onEach { TicketCollector(this)(it) }.launchIn(configuration.coroutineScope)
    }

    // With a current ticket, a trial is available only while that ticket is an active trial;
    // without one, only if no trial or premium license is in the history.
    override suspend fun isTrialAvailable(): Boolean {
        // Only the first emitted ticket is read; this suspends until one arrives, and an empty
        // flow throws NoSuchElementException.
        return ticketFlow.first().let {
            if (it == null) {
                val isTrialActivatedInPast =
                    trialOrPremiumInHistory()
                // Because let is inline, this return exits isTrialAvailable itself.
                return !isTrialActivatedInPast
            }

            return@let isActiveTrialNow(it)
        }
    }

    private suspend fun trialOrPremiumInHistory(): Boolean =
        dataStore.activatedLicenceTypes.first().any { it == LicenseType.Trial.name || it == LicenseType.Commercial.name || it == LicenseType.Subscription.name }

    private fun isActiveTrialNow(ticket: DecodedTicket): Boolean =
        ticket.body.licenseType == LicenseType.Trial &&
            ticket.body.licenseExpirationTime?.let { Instant.parse(it).isAfter(Instant.now()) } != false

    /** A DIS token of the signed-in account, which the licensing servers ask for. */
    suspend fun requestDisToken(): Result<String> =
        disTokenProvider.getDisToken().mapCatching { (it as? TokenSuccess)?.disToken ?: error("no DIS token: $it") }

    /**
     * Activates [activationCode] on the licensing servers; a ticket they send is stored and read back only through the
     * ticket's signature checks.
     */
    override suspend fun activate(activationCode: String, presentKey: String?, urlCode: String?): Result<LicenseActivationResult> =
        requestDisToken().mapCatching { disToken ->
            val previous = licensesRepository.getLastActivationCode()
            val response = repository.activate(activationCode, configuration.activateUrl, previous, presentKey, disToken).getOrThrow()
            licensesRepository.saveLastActivationCode(activationCode)
            licensesRepository.saveLastActivationResult(response.resultCode)
            if (response.resultCode == ResultCodeDto.SUCCESS) {
                licensesRepository.saveTicket(TicketRawDto(response.ticketHeader.raw(), response.ticketBody.raw(), 0), response.notifications)
            }
            LicenseActivationResult(response.resultCode.toLicenseResultCode(), response.userDataFrom)
                .also { Logger.log(TAG, "activate result: $it") }
        }

    /** Asks the licensing servers what activating [activationCode] would give, without activating it. */
    override suspend fun simulate(activationCode: String, presentKey: String?): Result<LicenseResultCode> =
        requestDisToken().mapCatching { disToken ->
            repository.simulate(activationCode, configuration.simulateUrl, presentKey, disToken).getOrThrow().resultCode.toLicenseResultCode()
        }

    /** Refreshes the stored ticket on the licensing servers (the refresh worker's job); nothing happens without one. */
    override suspend fun updateLicenseInfo(): Result<LicenseResultCode?> = runCatching {
        val header = licensesRepository.getTicketHeaderRaw() ?: return@runCatching null
        val response = repository.refresh(header, configuration.appId.toInt(), configuration.refreshUrl).getOrThrow()
        if (response.resultCode == ResultCodeDto.SUCCESS) {
            licensesRepository.saveTicket(TicketRawDto(response.ticketHeader.raw(), response.ticketBody.raw(), 0), response.notifications)
        }
        response.resultCode.toLicenseResultCode().also { Logger.log(TAG, "refresh result: $it") }
    }

    private fun JsonElement.raw(): String = (this as? JsonPrimitive)?.content ?: toString()

    private fun ResultCodeDto.toLicenseResultCode(): LicenseResultCode = LicenseResultCode.entries.first { it.code == code }

    private companion object {
        const val TAG = "[Licensing]"
    }
}
