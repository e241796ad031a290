/*
 * Builds a LicenseSpec snapshot from stored licensing state: the saved activation slot becomes a
 * serialized activation ticket, and the repository supplies the last activation code and result
 * code, each read once.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.LicenseSpec
import app.core.LicenseSpecInteractor
import app.core.LicenseTicketRepository
import app.core.StorageValueFlow
import app.core.toLicenseResultCode
import com.dorrarex.platform.components.licensing.data.LicenseTicketRepositoryImpl
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseData
import kotlinx.coroutines.flow.firstOrNull

class LicenseSpecInteractorImpl(
    @JvmField val ticketRepository: LicenseTicketRepository
) : LicenseSpecInteractor {

    override suspend fun createLicenseSpec(): LicenseSpec {
        // Requires the repository to be a LicenseTicketRepositoryImpl, or the cast throws; with no
        // stored activation slot the serialized ticket is null.
        val licenseData = (ticketRepository as LicenseTicketRepositoryImpl).licenseStorage.activationSlotFlow().firstOrNull()?.let {
            LicenseData(
                type = LicenseData.Type.Activation2Info,
                data = """{"ActivationCenters":null,"ExtraData":null,"Notifications":[],"ResultCode":0,"TicketBody":${it.ticketBody},"TicketHeader":${it.ticketHeader},"MyAccountRegistrationFormUrl":null,"UserDataForm":null}"""
            )
        }
        return LicenseSpec(
            serializedTicket = licenseData,
            localAccountId = ticketRepository.getLastActivationCode(),
            lastActivationResultCode = ticketRepository.licenseStorage.let {
                StorageValueFlow(it.dataStore.store.data, it, 0).firstOrNull()
            }?.toLicenseResultCode()
        )
    }
}
