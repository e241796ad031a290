package app.core

import com.dorrarex.petka.domain.models.NotificationType
import java.util.Date

// Notifications between the notification tables and the notification center.

private const val LOST_PREFIX = "lost"
private const val USER_PREFIX = "user"

/** "lost42" gives 42; any other text gives null. */
fun String.parseLostPetNotificationId(): Long? =
    if (startsWith(LOST_PREFIX)) removePrefix(LOST_PREFIX).toLongOrNull() else null

/** "user42" gives 42; any other text gives null. */
fun String.parseUserPetNotificationId(): Long? =
    if (startsWith(USER_PREFIX)) removePrefix(USER_PREFIX).toLongOrNull() else null

/** A row whose type is unknown gives null. */
fun UserPetNotificationEntity.toData(): UserPetNotificationRawData? =
    NotificationType.entries.find { it.value == commonFields.type }?.let { type ->
        UserPetNotificationRawData(
            id = StringBuilderUtils.concat(USER_PREFIX, id),
            kTagId = commonFields.ktagId,
            notificationType = type,
            receivedDate = Date(commonFields.receivedDate),
            isRead = commonFields.isRead,
            petId = petId,
        )
    }

/** A row whose type is unknown gives null. */
fun LostPetNotificationEntity.toData(): LostPetNotification2? =
    NotificationType.entries.find { it.value == commonFields.type }?.let { type ->
        LostPetNotification2(
            id = StringBuilderUtils.concat(LOST_PREFIX, id),
            kTagId = commonFields.ktagId,
            notificationType = type,
            receivedDate = Date(commonFields.receivedDate),
            isRead = commonFields.isRead,
            token = ktagMacAddress,
        )
    }

/** The row of a notification; one not stored yet gets id 0, which the table replaces by a new id. */
fun NotificationItem2.toEntity(): NotificationRecord {
    val metadata = NotificationMetadata(getType().value, isRead, getTimestamp(), getDate().time)
    return when (this) {
        is LostPetNotification2 -> LostPetNotificationEntity(id?.parseLostPetNotificationId() ?: 0L, metadata, token)
        is UserPetNotificationRawData -> UserPetNotificationEntity(id?.parseUserPetNotificationId() ?: 0L, metadata, petId)
    }
}
