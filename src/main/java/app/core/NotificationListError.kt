/*
 * Error state of the notification list that carries an error type; two instances are equal when
 * their types are equal, and the hash depends on the type alone.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationListErrorType

class NotificationListError(val errorType: NotificationListErrorType) :
    NotificationsDataState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationListError) return false
        return errorType == other.errorType
    }

    override fun hashCode(): Int = errorType.hashCode()

    override fun toString(): String = "Error(errorType=$errorType)"
}
