/*
 * Sends the detection counters stored in app preferences as one analytics event and then zeroes
 * them. It also exposes an in-memory statistics object for the detection sender.
 */
package com.dorrarex.petka.domain.analytics.ktag

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsApiImpl
import app.core.AnalyticsEvent
import app.core.AnalyticsProvider
import app.core.AppPreferences
import app.core.AppPreferencesImpl

class KtagAnalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi,
    private val prefs: AppPreferences) : AnalyticsProvider, KtagAnalytics {

    /** What the detection sender counts (KtagsDetectionsSenderImpl casts the configuration's analytics to this). */
    override val statistics = KtagAnalytics.Statistics()

    /**
     * Both counters are read into the bundle before they are zeroed, so each call reports only
     * what was counted since the previous call.
     */
    fun sendAndResetStatistics() {
        val preferences = prefs as AppPreferencesImpl
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.detections_statistics, bundleOf(
            "submitted" to preferences.detectionsSubmitted,
            "expired" to preferences.detectionsExpired,
        ))

        preferences.detectionsSubmitted = 0
        preferences.detectionsExpired = 0
    }

    private enum class Events : AnalyticsEvent {
        detections_statistics,
    }
}
