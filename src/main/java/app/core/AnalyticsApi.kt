package app.core

import android.os.Bundle

/**
 * The analytics the interactors report to: events with optional parameters, and user properties.
 */
interface AnalyticsApi {
    fun trackEvent(event: AnalyticsEvent, params: Bundle? = null)

    fun setProperty(property: AnalyticsProperty, value: String)
}
