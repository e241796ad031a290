package com.dorrarex.petka.presentation.frw.welcome

import app.core.AgreementsChecker
import app.core.AgreementsViewModel2
import app.core.AppPreferences2
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl
import com.dorrarex.petka.domain.analytics.frw.FrwAnalytics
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
    // Both casts throw ClassCastException if other implementations are injected.
    val interactorImpl = agreementsInteractor as AgreementsInteractorImpl
    val frwAnalytics = analyticsInteractor as FrwAnalytics

    if (
        interactorImpl.areRequiredAgreementsNotAccepted() &&
        interactorImpl.areRequiredAgreementsAccepted()
    ) {
        // Single combined event — do NOT also send Information provision.
        frwAnalytics.sendAgreementsAccepted(AgreementsGroup.REQUIRED_AGREEMENTS)
    } else {
        // Only send Information provision if that agreement was previously accepted AND
        // has changed since.
        val infoProvisionAgreement = Agreement.INFORMATION_PROVISION
        // Both the repository and its prefs are cast, so each must be those concrete types or the
        // click throws.
        val preferences = interactorImpl.agreementsRepository as AgreementsChecker
        val hasPreviouslyAccepted =
            (preferences.prefs as AppPreferences2).getAcceptedAgreementsMap().containsKey(infoProvisionAgreement)

        // The event needs both conditions: an earlier acceptance on record and a change since.
        if (hasPreviouslyAccepted && preferences.isAgreementChanged(infoProvisionAgreement)) {
            frwAnalytics.sendAgreementsAccepted(AgreementsGroup.INFORMATION_PROVISION)
        }
    }

    // Always save both groups and start analytics.
    interactorImpl.saveAcceptedAgreements(AgreementsGroup.INFORMATION_PROVISION)
    // These saves run after the event choice, so the checks above see the state from before this
    // click.
    interactorImpl.saveAcceptedAgreements(AgreementsGroup.REQUIRED_AGREEMENTS)
    frwAnalytics.start()

    // A completed registration goes to the FRW steps screen; otherwise to the auth screen first.
    if (mykConnectionInteractorProvider.get().isRegistrationCompleted()) {
        sendNavigation(FrwStepsComponentScreenParams, null)
    } else {
        sendNavigation(MyKComponentScreenParams, null)
    }
}
