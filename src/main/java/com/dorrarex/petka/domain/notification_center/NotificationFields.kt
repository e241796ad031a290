package com.dorrarex.petka.domain.notification_center

import app.core.LostPetNotification2
import app.core.NotificationItem2
import app.core.UserPetNotificationRawData
import com.dorrarex.petka.domain.models.NotificationType
import java.util.Date

// The notification center reads a stored notification's type and time under these names, and
// refreshes one with a new time, read flag or type.

internal val NotificationItem2.type: NotificationType
    get() = getType()

internal val NotificationItem2.createdAt: Date
    get() = getDate()

internal fun UserPetNotificationRawData.copy(
    createdAt: Date = receivedDate,
    isRead: Boolean = this.isRead,
    type: NotificationType = notificationType,
): UserPetNotificationRawData = copy(receivedDate = createdAt, isRead = isRead, notificationType = type)

internal fun LostPetNotification2.copy(
    createdAt: Date = receivedDate,
    isRead: Boolean = this.isRead,
    type: NotificationType = notificationType,
): LostPetNotification2 = copy(receivedDate = createdAt, isRead = isRead, notificationType = type)
