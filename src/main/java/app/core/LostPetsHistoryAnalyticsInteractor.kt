package app.core

/**
 * Analytics of the notification center's notifications.
 */
interface LostPetsHistoryAnalyticsInteractor {
    fun trackBatteryLowNotificationShown()
    fun trackUserLostPetSpottedNotificationShown()
    fun trackLostPetSpottedNotificationShown(hasPets: Boolean)
    fun trackTagConnectedNotificationShown()
    fun trackTagDisconnectedNotificationShown()
    fun trackBatteryLowReportedEvenIfSilent()
    fun trackUserLostPetSpottedNotificationAppeared()
    fun trackTagConnected()
    fun trackTagDisconnected()
    fun trackLostNotificationAppeared(hasPets: Boolean)
    fun trackLostPetFoundNotificationAppeared(hasPets: Boolean)
}
