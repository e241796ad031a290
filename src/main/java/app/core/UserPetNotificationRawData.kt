/*
 * Pet notification record that implements NotificationItem2 by exposing its notification type,
 * received date, read flag and kTagId.
 */
package app.core

import com.dorrarex.petka.domain.models.NotificationType
import java.util.Date

data class UserPetNotificationRawData constructor(
    override val id: String?,

    private val kTagId: Long,

    val notificationType: NotificationType,

    val receivedDate: Date,

    override val isRead: Boolean,

    val petId: String
) : NotificationItem2 {
    /**
     * Returns the private kTagId rather than receivedDate, so the timestamp and the date reported
     * for a notification can differ.
     */
    override fun getTimestamp(): Long {
        return kTagId
    }

    override fun getType(): NotificationType {
        return notificationType
    }

    override fun getDate(): Date {
        return receivedDate
    }
}
