/*
 * Notification-center state holding the selected segment, the item list, and two callbacks, one
 * for taps on pet items and one for list scrolls.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationSegments

data class NotificationListState(
    override val notificationSegment: NotificationSegments,
    val notifications: List<NotificationListItem>,
    val onLostPetTap: (PetNotificationListItem) -> Unit,
    val onListScroll: (Int) -> Unit
) : NotificationCenterState {
    val listItems: List<NotificationListItem> get() = notifications

    /**
     * Prints under the labels Data, selectedSegment, onNotificationClick and
     * onLastDisplayedIndexChanged rather than the property names.
     */
    override fun toString(): String {
        return "Data(selectedSegment=$notificationSegment, listItems=$listItems, onNotificationClick=$onLostPetTap" +
            ", onLastDisplayedIndexChanged=$onListScroll)"
    }
}
