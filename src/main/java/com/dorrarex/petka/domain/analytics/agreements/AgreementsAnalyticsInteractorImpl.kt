/*
 * Reports four agreement re-acceptance analytics events. Each event carries the affected
 * agreements group as a document_type parameter. Every callback builds the same one-entry bundle
 * through the companion helper. It passes that bundle, with its event constant, to the analytics
 * implementation's trackEvent overload that takes a Bundle. The calls keep no state, so they can
 * arrive in any order.
 */
package com.dorrarex.petka.domain.analytics.agreements

import android.os.Bundle
import androidx.core.os.bundleOf
import app.core.AgreementsAnalyticsInteractor
import app.core.AnalyticsApi
import app.core.AnalyticsApiImpl
import app.core.AnalyticsEvent
import com.dorrarex.petka.domain.agreements.AgreementsGroup

class AgreementsAnalyticsInteractorImpl(private val analyticsApi: AnalyticsApi) : AgreementsAnalyticsInteractor {

    override fun onPushReacceptShown(agreementsGroup: AgreementsGroup) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.push_reaccept_agr_shown, buildBundle(agreementsGroup))
    }

    override fun onPushReacceptTap(agreementsGroup: AgreementsGroup) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.push_reaccept_agr_tap, buildBundle(agreementsGroup))
    }

    override fun onReacceptNeeded(agreementsGroup: AgreementsGroup) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.upd_agr_reaccept_needed, buildBundle(agreementsGroup))
    }

    override fun onReacceptDone(agreementsGroup: AgreementsGroup) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.upd_agr_reaccept_done, buildBundle(agreementsGroup))
    }

    private enum class Events : AnalyticsEvent {
        push_reaccept_agr_shown,
        push_reaccept_agr_tap,
        upd_agr_reaccept_needed,
        upd_agr_reaccept_done,
    }

    companion object {

        private fun buildBundle(group: AgreementsGroup): Bundle {
            // The when is a value, so it must cover every AgreementsGroup; adding an enum value
            // breaks compilation here until it is mapped. For example, REQUIRED_AGREEMENTS yields
            // document_type = eula_or_pp.
            return bundleOf("document_type" to when(group) {
                AgreementsGroup.REQUIRED_AGREEMENTS -> "eula_or_pp"
                AgreementsGroup.INFORMATION_PROVISION -> "info_provision"
            })
        }
    }
}
