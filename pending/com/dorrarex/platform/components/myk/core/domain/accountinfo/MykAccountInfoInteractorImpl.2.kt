/*
 * Works out a product state from the MyK state and the licensing ticket, ticket status and license
 * state, and reports it to the MyK repository when it differs from the stored value. The init
 * block casts the injected interactors to their concrete types to reach the licensing flows. It
 * then combines those flows and calls refreshProductStatus on each emission, inside the configured
 * coroutine scope. getUserId reads from the native connect wrapper through the concrete repository
 * types.
 */
package com.dorrarex.platform.components.myk.core.domain.accountinfo

import app.core.AccountInfoRepository
import app.core.ComponentsMykCoreConfiguration
import app.core.MappedFlow
import app.core.MykAccountInfoInteractor
import app.core.MykLicenseInteropInteractor
import app.core.MykRepository
import app.core.Ticket
import app.core.asFlow
import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import com.dorrarex.platform.components.licensing.domain.models.LicenseTicketStatus
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState
import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykDataStoreImpl
import com.dorrarex.platform.components.myk.core.domain.licenseinterop.MykLicenseInteropInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.models.ProductState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

internal class MykAccountInfoInteractorImpl(
    private val mykRepository: MykRepository,
    configuration: ComponentsMykCoreConfiguration,
    private val repository: AccountInfoRepository,
    licenseInteropInteractor: MykLicenseInteropInteractor
) : MykAccountInfoInteractor {

    /**
     * The combined collection lives as long as the configured scope; if the licensing interactor
     * is null or any of the three sources is null, no refresh is ever started.
     */
    init {
        (licenseInteropInteractor as MykLicenseInteropInteractorImpl).let { licenseInterop ->
            (licenseInterop.licensingInteractor as LicenseActivationInteractorImpl?)?.let { interactor ->
                val ticketFlow = interactor.ticketFlow
                val ticketStatus = interactor.observeTicketStatus()
                val licenseState = interactor.observeLicenseState()

                if (ticketFlow != null && ticketStatus != null && licenseState != null) {
                    // The lambda below reads elements by index 1 to 3, so this order must hold;
                    // element 0, the MyK state, only triggers a new evaluation and its value is
                    // not read.
                    val flows = listOf(
                        mykRepository.stateFlow.asFlow(),
                        ticketFlow.asFlow(),
                        ticketStatus.asFlow(),
                        licenseState.asFlow()
                    )
                    // Any change of the MyK state or of the licensing state refreshes the reported product state
                    combine(flows) { flow ->
                        val ticket = flow[1] as Ticket?
                        val ticketStatus = flow[2] as LicenseTicketStatus
                        val licenseState = flow[3] as LicenseState

                        refreshProductStatus(ticket, ticketStatus, licenseState)
                    }.launchIn(configuration.coroutineScope)
                }
            }
        }
    }

    /**
     * Calls into the native wrapper hold its monitor, so they cannot overlap with other code that
     * synchronizes on the same wrapper object.
     */
    override fun getUserId(): String? =
        (repository as AccountInfoRepositoryImpl).let { connectRepository ->
            (connectRepository.mykConnectRepository as MykConnectRepositoryImpl).let { mykConnect ->
                synchronized(mykConnect.connectWrapper) {
                    mykConnect.connectWrapper.getUserIdNative()
                }
            }
        }

    private suspend fun refreshProductStatus(
        lastReceivedTicket: Ticket?,
        lastTicketStatus: LicenseTicketStatus,
        lastLicenseStatus: LicenseState
    ) {
        // Branch order decides the result. A valid license with RefreshRequired gives Warning, and
        // a valid license with any other status gives Normal. LicenseCountExceeded gives Warning
        // whatever the ticket status, and a null ticket gives Critical even when the license is
        // Valid.
        val curState = when {
            lastReceivedTicket == null -> ProductState.Critical
            lastLicenseStatus == LicenseState.Valid &&
                    lastTicketStatus == LicenseTicketStatus.RefreshRequired -> ProductState.Warning
            lastLicenseStatus == LicenseState.Valid -> ProductState.Normal
            lastLicenseStatus == LicenseState.LicenseCountExceeded -> ProductState.Warning
            else -> ProductState.Critical
        }

        (repository as AccountInfoRepositoryImpl).let { connectRepository ->
            (connectRepository.dataStore as MykDataStoreImpl).let { dataStore ->
                // Only send and store the state when it differs from the last one sent
                if (MappedFlow(dataStore.storage.dataStore.data, 13).first() != curState) {
                    // If sending throws, the save below is skipped, so a later emission compares
                    // against the old stored state and tries again.
                    mykRepository.sendProductState(
                        curState,
                        emptyList()
                    )

                    repository.saveLastProductStateSent(
                        productState = curState
                    )
                }
            }
        }
    }

}
