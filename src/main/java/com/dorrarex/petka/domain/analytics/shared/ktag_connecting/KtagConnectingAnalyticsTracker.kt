/*
 * Sends tag connection analytics events to the analytics API, each named by a constant from the
 * Events enum. trackShown resets the start time kept in startedAtMillis, and trackSuccess reports
 * the whole seconds elapsed since then, so shown must be tracked before success for the duration
 * to measure the screen. reportError turns an error object into a reason string by matching it
 * against known singleton errors. trackBuyForward attaches the purchase source's analytics string.
 */
package com.dorrarex.petka.domain.analytics.shared.ktag_connecting

import android.os.SystemClock
import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.KtagConnectingTracker
import app.core.TagConnectingErrorType
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsInteractorImpl.Events
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.AlienTagError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.CantBeepError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.ConnectedToAnotherPetError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.InvalidHashError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.NoInternetError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.NotFoundError
import com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error.SomethingWrongError
import java.util.concurrent.TimeUnit

class KtagConnectingAnalyticsTracker(
    private val analyticsApi: AnalyticsApi
) : KtagConnectingTracker {

    /**
     * Set at construction and reset by trackShown; elapsedRealtime is monotonic since boot, so
     * wall clock changes do not skew the measured duration.
     */
    private var startedAtMillis: Long = SystemClock.elapsedRealtime()

    fun reportError(error: TagConnectingErrorType) {
        // The error kinds are not a sealed family, so the lost pet's kind, which carries data,
        // closes the list.
        val errorType = when (error) {
            // Each branch compares the error by equality with a singleton instance; any other
            // error, including a newly added kind, falls to the final branch.
            NotFoundError.INSTANCE -> "cannot_fetch_ktag"
            AlienTagError.INSTANCE -> "other_owner_connected"
            NoInternetError.INSTANCE -> "no_internet"
            InvalidHashError.INSTANCE -> "ktag_issue"
            SomethingWrongError.INSTANCE -> "something_wrong"
            CantBeepError.INSTANCE -> "cant_beep"
            ConnectedToAnotherPetError.INSTANCE -> "other_pet_connected"
            else -> "lost_mode_cannot_connect_that_tag"
        }
        analyticsApi.trackEvent(
            Events.ktag_connection_error,
            bundleOf("reason" to errorType)
        )
    }

    fun trackShown() {
        startedAtMillis = SystemClock.elapsedRealtime()
        analyticsApi.trackEvent(Events.ktag_connection_shown)
    }

    fun trackStart() {
        analyticsApi.trackEvent(Events.ktag_connection_start)
    }

    fun trackSuccess() {
        // If trackShown was never called, this counts from the tracker's construction.
        val durationMillis = SystemClock.elapsedRealtime() - startedAtMillis
        // toSeconds truncates: 2999 ms gives 2, and anything under 1000 ms gives 0.
        val duration = TimeUnit.MILLISECONDS.toSeconds(durationMillis)
        analyticsApi.trackEvent(
            Events.ktag_connection_success,
            bundleOf("duration" to duration)
        )
    }

    override fun trackForward() {
        analyticsApi.trackEvent(Events.ktag_connection_forward)
    }

    fun trackBuyForward(purchaseSource: KtagPurchaseAnalyticsSource) {
        analyticsApi.trackEvent(
            Events.ktag_buy_forward,
            bundleOf("source" to purchaseSource.analyticsSource)
        )
    }
}
