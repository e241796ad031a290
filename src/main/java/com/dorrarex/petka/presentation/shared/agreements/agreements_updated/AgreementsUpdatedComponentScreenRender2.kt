/*
 * Accepts the updated agreements: stores both agreement groups as accepted, tells the state holder
 * that re-acceptance of the required group is done, then navigates to the main host screen.
 */
package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams

internal class AgreementsUpdatedComponentScreenRender2(
    private val screen: AgreementsUpdatedComponentScreen,
) : () -> Unit {
    override fun invoke() = with(screen.viewModel) {
        agreementsInteractor.saveAcceptedAgreements(AgreementsGroup.INFORMATION_PROVISION)
        agreementsInteractor.saveAcceptedAgreements(AgreementsGroup.REQUIRED_AGREEMENTS)
        // Runs only after both groups are saved.
        stateHolder.onReacceptDone(AgreementsGroup.REQUIRED_AGREEMENTS)
        sendNavigation(MainHostComponentScreenParams, null)
    }
}
