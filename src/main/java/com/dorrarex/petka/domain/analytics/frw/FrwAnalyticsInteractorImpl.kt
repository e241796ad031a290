/*
 * Times the first-run flow and reports its start and completion events. It forwards the general
 * and agreements analytics calls to the injected interactors through Kotlin class delegation.
 * start records a monotonic timestamp once and sends frw_started. reportDone uses that timestamp
 * to compute the elapsed seconds sent with frw_done. startedAt is the only mutable state, so start
 * must run before reportDone for the duration to mean anything.
 */
package com.dorrarex.petka.domain.analytics.frw

import android.os.SystemClock
import androidx.core.os.bundleOf
import app.core.AgreementsAnalyticsInteractor
import app.core.AnalyticsApi
import app.core.AnalyticsApiImpl
import app.core.AnalyticsEvent
import app.core.AnalyticsProperty
import app.core.FrwAnalyticsInteractor
import app.core.GeneralAnalyticsInteractor
import java.util.concurrent.TimeUnit

class FrwAnalyticsInteractorImpl(private val analyticsApi: AnalyticsApi,
                   private val generalAnalyticsInteractor: GeneralAnalyticsInteractor,
                   private val agreementsAnalyticsInteractor: AgreementsAnalyticsInteractor):
    FrwAnalyticsInteractor,
    GeneralAnalyticsInteractor by generalAnalyticsInteractor,
    AgreementsAnalyticsInteractor by agreementsAnalyticsInteractor {

    /**
     * Null until start runs and never cleared afterwards, so repeated start calls neither restart
     * the timer nor resend frw_started.
     */
    private var startedAt: Long? = null

    override fun start() {
        if (startedAt == null) {
            startedAt = SystemClock.elapsedRealtime()
            analyticsApi.trackEvent(Events.frw_started)
        }
    }

    override fun reportDone() {
        val finishedAt = SystemClock.elapsedRealtime()
        // Without a recorded start the duration falls back to zero
        val started = startedAt ?: SystemClock.elapsedRealtime()
        // toSeconds truncates, so 59,999 ms elapsed is reported as 59.
        val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(finishedAt - started)
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.frw_done, bundleOf("duration" to durationSeconds))
    }

    private enum class Events : AnalyticsEvent {
        frw_started,
        frw_myk_account_fetched,
        frw_myk_account_not_found,
        frw_myk_auth_kisa_update,
        frw_myk_auth_sign_in,
        frw_myk_auth_try_again,
        frw_done,
    }

    private enum class Properties : AnalyticsProperty {
        kisa_state,
    }
}
