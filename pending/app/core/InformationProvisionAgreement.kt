/*
 * A view model that, as soon as it is built, saves acceptance of the information-provision
 * agreement group and then reports that acceptance to analytics. The browserUtils resource
 * provider is kept as a public property.
 */
package app.core

import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl

class InformationProvisionAgreement(
    val browserUtils: ResourceProvider,
    agreementsInteractor: AgreementsInteractor,
    analyticsInteractor: AgreementsAnalyticsInteractor,
) : NavigationViewModel() {

    init {
        // The interactor is cast to AgreementsInteractorImpl, so any other implementation makes
        // construction throw ClassCastException before analytics is called.
        val agreementsGroupToAccept = AgreementsGroup.INFORMATION_PROVISION
        (agreementsInteractor as AgreementsInteractorImpl).saveAcceptedAgreements(
            agreementsGroupToAccept,
        )
        analyticsInteractor.onAgreementsAccepted(
            agreementsGroupToAccept,
        )
    }
}
