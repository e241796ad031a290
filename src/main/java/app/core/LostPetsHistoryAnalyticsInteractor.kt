package app.core

/**
 * The notification center interactor's name for the notifications' analytics.
 */
typealias LostPetsHistoryAnalyticsInteractor = NotificationAnalyticsTracker
