package app.core

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationSegments

/**
 * Data-class equality includes both lambdas, so states holding different lambda instances are not
 * equal.
 */
data class NotificationListState(
    override val selectedSegment: NotificationSegments,
    val listItems: List<NotificationListItem>,
    val onNotificationClick: (NotificationListItem) -> Unit,
    val onLastDisplayedIndexChanged: (Int) -> Unit
) : NotificationsState {

    /**
     * The label is "Data", not the class name. The lambdas print their default string form.
     */
    override fun toString(): String {
        return "Data(selectedSegment=$selectedSegment, listItems=$listItems, onNotificationClick=$onNotificationClick" +
            ", onLastDisplayedIndexChanged=$onLastDisplayedIndexChanged)"
    }
}
