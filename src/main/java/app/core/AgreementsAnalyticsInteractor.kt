package app.core

import com.dorrarex.petka.domain.agreements.AgreementsGroup

/** Analytics of the agreements that must be accepted again: the push shown and tapped, re-acceptance needed and done. */
interface AgreementsAnalyticsInteractor {
    fun onPushReacceptShown(agreementsGroup: AgreementsGroup)

    fun onPushReacceptTap(agreementsGroup: AgreementsGroup)

    fun onReacceptNeeded(agreementsGroup: AgreementsGroup)

    fun onReacceptDone(agreementsGroup: AgreementsGroup)
}
