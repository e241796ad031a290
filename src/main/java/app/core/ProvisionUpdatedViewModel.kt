package app.core

import com.dorrarex.petka.domain.agreements.AgreementsGroup

/**
 * View model of the sheet about the updated data-provision terms: help opens in the browser,
 * continuing accepts the terms and closes the sheet.
 */
class ProvisionUpdatedViewModel(
    val linkHandler: ResourceProvider,
    val agreementsInteractor: AgreementsInteractor,
    val analyticsInteractor: AgreementsAnalyticsInteractor,
) : NavigationViewModel() {

    fun onContinueClick() {
        agreementsInteractor.saveAcceptedAgreements(AgreementsGroup.INFORMATION_PROVISION)
        analyticsInteractor.onReacceptDone(AgreementsGroup.INFORMATION_PROVISION)
        goBack()
    }
}
