package app.core

import com.dorrarex.petka.domain.models.NotificationType
import java.util.Date

/**
 * A notification of the notification center. Its id is "user<n>" or "lost<n>" after the table that
 * holds it, null before it is stored; the timestamp is the tag's id.
 */
sealed interface NotificationItem2 {
    val id: String?

    val isRead: Boolean

    fun getDate(): Date

    fun getTimestamp(): Long

    fun getType(): NotificationType
}
