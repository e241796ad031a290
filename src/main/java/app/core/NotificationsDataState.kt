package app.core

/**
 * One segment of the notification center as the notification center's interactor gives it (in no
 * file: written from its callers, SegmentFlatMapper and SegmentListCollector).
 */
sealed interface NotificationsDataState

data object NotificationsLoadingState : NotificationsDataState

data class LoadedState(val notifications: List<Notification>) : NotificationsDataState

/** A line of the notification center's list: a day's header or a notification. */
sealed interface NotificationListItem

/** A notification in the list, with its time of day; [isRelevant] marks the kinds the user acts on. */
data class PetNotificationListItem(
    val notification: Notification,
    val notificationTime: String,
    val isRelevant: Boolean,
) : NotificationListItem {
    val id: String? get() = notification.id
}
