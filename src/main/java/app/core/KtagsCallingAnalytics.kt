package app.core

/**
 * Analytics of a tag calling its owner: the alert, the push notification and the end of the call.
 */
interface KtagsCallingAnalytics {
    fun trackAlertShown()

    fun trackPushNotifTap()

    fun trackPushNotifShown()

    fun trackStoppedCalling()
}
