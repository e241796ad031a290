/*
 * Holds the names of the tag connection analytics events, which the tracker passes to the
 * analytics API by enum constant.
 */
package com.dorrarex.petka.domain.analytics.shared.ktag_connecting

import app.core.AnalyticsEvent

internal class KtagConnectingAnalyticsInteractorImpl {

    enum class Events : AnalyticsEvent {
        ktag_connection_shown,
        ktag_connection_start,
        ktag_connection_success,
        ktag_connection_error,
        ktag_connection_forward,

        ktag_buy_forward
    }
}
