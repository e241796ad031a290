package com.dorrarex.petka.presentation.frw.welcome

import app.core.AgreementsAnalyticsInteractor
import app.core.AgreementsViewModel2
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted

/**
 * Handles the continue button click on the FRW welcome screen.
 *
 * Sends the agreements-accepted analytics event either for the required agreements or for the
 * INFORMATION_PROVISION agreement, saves both agreement groups, starts analytics, then navigates
 * to the FRW steps screen or the auth screen depending on registration state.
 */
internal fun AgreementsViewModel2.onContinueClick() {
    // The first-run analytics also report the agreements' events (FrwAnalyticsInteractorImpl
    // delegates them); another implementation sends no agreements event.
    val agreementsAnalytics = analyticsInteractor as? AgreementsAnalyticsInteractor

    if (
        agreementsInteractor.areRequiredAgreementsChanged() &&
        agreementsInteractor.areRequiredAgreementsAccepted()
    ) {
        // Single combined event — do NOT also send Information provision.
        agreementsAnalytics?.onReacceptDone(AgreementsGroup.REQUIRED_AGREEMENTS)
    } else {
        // Only send Information provision if that agreement was previously accepted AND
        // has changed since.
        val infoProvisionAgreement = Agreement.INFORMATION_PROVISION
        val hasPreviouslyAccepted = agreementsInteractor.isAgreementAccepted(infoProvisionAgreement)

        // The event needs both conditions: an earlier acceptance on record and a change since.
        if (hasPreviouslyAccepted && agreementsInteractor.isAgreementChanged(infoProvisionAgreement)) {
            agreementsAnalytics?.onReacceptDone(AgreementsGroup.INFORMATION_PROVISION)
        }
    }

    // Always save both groups and start analytics.
    agreementsInteractor.saveAcceptedAgreements(AgreementsGroup.INFORMATION_PROVISION)
    // These saves run after the event choice, so the checks above see the state from before this
    // click.
    agreementsInteractor.saveAcceptedAgreements(AgreementsGroup.REQUIRED_AGREEMENTS)
    analyticsInteractor.start()

    // A completed registration goes to the FRW steps screen; otherwise to the auth screen first.
    if (mykConnectionInteractorProvider.get().isRegistrationCompleted()) {
        sendNavigation(FrwStepsComponentScreenParams, null)
    } else {
        sendNavigation(MyKComponentScreenParams, null)
    }
}
