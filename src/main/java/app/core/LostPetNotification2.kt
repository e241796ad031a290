package app.core

import com.dorrarex.petka.domain.models.NotificationType
import java.util.Date

/**
 * A notification about someone else's lost pet, whose tag this phone heard; token is the tag's MAC
 * address.
 */
data class LostPetNotification2(
    override val id: String?,
    private val kTagId: Long,
    val notificationType: NotificationType,
    val receivedDate: Date,
    override val isRead: Boolean,
    val token: String,
) : NotificationItem2 {
    override fun getTimestamp(): Long = kTagId

    override fun getType(): NotificationType = notificationType

    override fun getDate(): Date = receivedDate
}
