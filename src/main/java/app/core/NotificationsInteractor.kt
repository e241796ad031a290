package app.core

/** The app's notifications. */
interface NotificationsInteractor {
    /** Posts a notification with these title and text resources; a tap opens the app. */
    fun showNotification(titleId: Int, bodyId: Int)
}
