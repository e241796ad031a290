/*
 * On construction, checks the agreement state once and reports at most one re-acceptance event to
 * analytics. The analytics interactor is used only here, while the agreements interactor stays
 * available as a property.
 */
package app.core

import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsGroup

class AgreementsViewModel(
    val agreementsInteractor: AgreementsInteractor,
    agreementsAnalyticsInteractor: AgreementsAnalyticsInteractor,
) : ViewModelBase() {
    init {
        agreementsInteractor.run {
            // If required agreements are not accepted and information provision is unchanged,
            // nothing is reported.
            if (this.areRequiredAgreementsAccepted() ||
                this.isAgreementChanged(Agreement.INFORMATION_PROVISION)
            ) {
                // Required agreements win: if they are accepted and changed, only that group is
                // reported, even if information provision also changed. With required agreements
                // accepted but unchanged, and information provision changed and accepted, the
                // information group is reported.
                if (this.areRequiredAgreementsAccepted() && this.areRequiredAgreementsChanged()) {
                    agreementsAnalyticsInteractor.onReacceptNeeded(AgreementsGroup.REQUIRED_AGREEMENTS)
                } else if (this.isAgreementChanged(Agreement.INFORMATION_PROVISION) &&
                    this.isAgreementAccepted(Agreement.INFORMATION_PROVISION)
                ) {
                    // The information-provision group is reported only when an earlier version of
                    // it is among the accepted agreements.
                    agreementsAnalyticsInteractor.onReacceptNeeded(AgreementsGroup.INFORMATION_PROVISION)
                }
            }
        }
    }
}
