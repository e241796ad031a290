package app.core

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl

class AgreementsViewModel(
    val agreementsInteractor: AgreementsInteractor,
    agreementsAnalyticsInteractor: AgreementsAnalyticsInteractor,
) : ViewModelBase() {
    val state =
        (agreementsInteractor as AgreementsInteractorImpl).run {
            // Analytics is only considered when required agreements are accepted or the
            // information-provision agreement has changed.
            if (this.areRequiredAgreementsAccepted() ||
                (this.agreementsRepository as AgreementsRepositoryImpl).isAgreementChanged(Agreement.INFORMATION_PROVISION)
            ) {
                if (this.areRequiredAgreementsAccepted() && this.areRequiredAgreementsNotAccepted()) {
                    agreementsAnalyticsInteractor.trackGroupAccepted(AgreementsGroup.REQUIRED_AGREEMENTS)
                } else if ((this.agreementsRepository as AgreementsRepositoryImpl).isAgreementChanged(Agreement.INFORMATION_PROVISION) &&
                    ((this.agreementsRepository as AgreementsRepositoryImpl).dataSource as AgreementsDataSource)
                        .getAcceptedAgreementChanges()
                        .containsKey(Agreement.INFORMATION_PROVISION)
                ) {
                    // The information-provision group is reported only when its change is also
                    // among the accepted agreement changes.
                    agreementsAnalyticsInteractor.trackGroupAccepted(AgreementsGroup.INFORMATION_PROVISION)
                }
            }
            // The state flow starts at 0 whichever analytics branch ran above.
            FlowHelpers.stateIn(SourceFlow.instance, scope, SharingPolicy.instance, 0)
        }
}
