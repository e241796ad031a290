package app.core

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics over Firebase Analytics. The analytics configuration sets [analytics] at the
 * start (AnalyticsConfigurationInteractorImpl.initFirebase); what is reported before that is not
 * sent.
 */
class AnalyticsApiImpl : AnalyticsApi {
    lateinit var analytics: FirebaseAnalytics

    override fun trackEvent(event: AnalyticsEvent, params: Bundle?) {
        if (::analytics.isInitialized) {
            analytics.logEvent(event.getName(), params)
        }
    }

    override fun setProperty(property: AnalyticsProperty, value: String) {
        if (::analytics.isInitialized) {
            analytics.setUserProperty(property.getName(), value)
        }
    }
}
