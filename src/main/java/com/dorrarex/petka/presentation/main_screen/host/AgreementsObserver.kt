package com.dorrarex.petka.presentation.main_screen.host

import com.arkivanov.essenty.lifecycle.doOnResume
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.presentation.shared.agreements.provision_updated.ProvisionUpdatedComponentScreenParams
import app.core.AgreementsInteractor

class AgreementsObserver(
    private val agreementsInteractor: AgreementsInteractor,
    private val host: MainHostComponentScreen
) {

    fun observe() {
        val agreement = Agreement.INFORMATION_PROVISION
        // Only the INFORMATION_PROVISION agreement is watched here: once the host is resumed, an
        // accepted version older than the current one opens the sheet asking to accept it again
        // (dismissed, it asks again at the next start).
        host.lifecycle.doOnResume(isOneTime = true) {
            if (agreementsInteractor.isAgreementChanged(agreement)) {
                host.navigator.open(ProvisionUpdatedComponentScreenParams)
            }
        }
    }
}
