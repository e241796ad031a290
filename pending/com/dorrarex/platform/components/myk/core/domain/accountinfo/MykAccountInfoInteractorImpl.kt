/*
 * Gives access to account profile info and the masked email, and reports product state to the
 * product repository. The licensing callback reacts only to a successful authentication, which
 * sends the product state with no device state and an empty feature list. The account requests
 * pass straight through to the account repository.
 */
package com.dorrarex.platform.components.myk.core.domain.accountinfo

import app.core.AuthEvent
import app.core.AuthSucceeded
import app.core.Ticket
import com.dorrarex.platform.components.licensing.domain.models.LicenseTicketStatus
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState
import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl

internal class MykAccountInfoInteractorImpl(
    private val mykRepository: MykRepositoryImpl,
    private val repository: AccountInfoRepositoryImpl,
) {

    /**
     * Held as a lambda matching the four-argument licensing callback shape; any event other than
     * AuthSucceeded is ignored.
     */
    val observeLicensingEvents: suspend (AuthEvent, Ticket, LicenseTicketStatus, LicenseState) -> Unit = { event: AuthEvent, ticket: Ticket, ticketStatus: LicenseTicketStatus, licenseState: LicenseState ->
        when (event) {
            is AuthSucceeded -> refreshProductStatus(ticket, ticketStatus, licenseState)
            else -> { /* do nothing */
            }
        }
    }

    private suspend fun refreshProductStatus(
        ticket: Ticket,
        ticketStatus: LicenseTicketStatus,
        licenseState: LicenseState,
    ) {
        sendProductState()
    }

    /**
     * Both account requests return whatever the account repository returns.
     */
    suspend fun requestAccountProfileInfo() =
        repository.requestAccountProfileInfo()

    suspend fun requestMaskedEmail() =
        repository.requestMaskedEmail()

    suspend fun sendProductState() =
        mykRepository.sendProductState(
            deviceState = null,
            features = emptyList()
        )
}
