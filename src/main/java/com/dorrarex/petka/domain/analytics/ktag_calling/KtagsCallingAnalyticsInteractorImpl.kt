/*
 * Reports four ktag-calling moments (push notification shown or tapped, alert shown, calling
 * stopped) to AnalyticsApi as events without parameters, each method sending exactly one constant
 * of the private Events enum.
 */
package com.dorrarex.petka.domain.analytics.ktag_calling

import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.KtagsCallingAnalytics

class KtagsCallingAnalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi
) : KtagsCallingAnalytics {
    override fun trackAlertShown() = analyticsApi.trackEvent(Events.ktag_is_calling_alert_shown)

    override fun trackPushNotifTap() = analyticsApi.trackEvent(Events.ktag_is_calling_push_notif_tap)

    override fun trackPushNotifShown() = analyticsApi.trackEvent(Events.ktag_is_calling_push_notif_shown)

    override fun trackStoppedCalling() = analyticsApi.trackEvent(Events.ktag_stopped_calling)

    private enum class Events : AnalyticsEvent {
        /**
         * Показан нотификатор о том что ктаг звонит
         */
        ktag_is_calling_push_notif_shown,

        /**
         * Нажатие на нотификатор
         */
        ktag_is_calling_push_notif_tap,

        /**
         * Показан алерт
         */
        ktag_is_calling_alert_shown,

        /**
         * Ктаг перестал звонить
         */
        ktag_stopped_calling;

        // Returns the enum identifier unchanged, so renaming a constant renames the event name
        // sent to analytics.
        override fun getName() = name
    }
}
