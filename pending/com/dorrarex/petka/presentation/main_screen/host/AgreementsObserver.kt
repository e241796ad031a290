package com.dorrarex.petka.presentation.main_screen.host

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl
import app.core.AgreementFlowAdapter
import app.core.AgreementsChecker
import app.core.AgreementsInteractor
import app.core.AppPreferences2
import app.core.CollectorAdapter
import app.core.FlowCollectorAdapter
import app.core.FlowExtensions

class AgreementsObserver(
    private val agreementsInteractor: AgreementsInteractor,
    private val host: MainHostComponentScreen
) {

    suspend fun observe() {
        // Each of these casts throws ClassCastException unless the interactor, its checker and its
        // preferences are these concrete types.
        val interactor = agreementsInteractor as AgreementsInteractorImpl
        val agreement = Agreement.INFORMATION_PROVISION
        val checker = interactor.agreementsChecker as AgreementsChecker
        val agreementsState = (checker.preferences as AppPreferences2).agreementsState
        // Only the INFORMATION_PROVISION agreement is watched here.
        val agreementFlow = FlowExtensions.wrap(AgreementFlowAdapter(agreementsState, checker, agreement, 1))
        // filtered flow of the agreement's state, collected into the host
        CollectorAdapter(agreementFlow, 28).collect(FlowCollectorAdapter(host, 11))
    }
}
