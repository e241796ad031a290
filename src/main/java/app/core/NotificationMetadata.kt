package app.core

/**
 * Fields every notification row has: its type (NotificationType.value), whether it was read, the
 * tag it is about and when it was received (epoch milliseconds).
 */
data class NotificationMetadata(
    val type: Int,
    val isRead: Boolean,
    val ktagId: Long,
    val receivedDate: Long,
)
