/*
 * Marks each given item read in turn, one sequential suspend call per item, through
 * onNotificationReadAsync.
 */
package com.dorrarex.petka.domain.notification_center

import app.core.NotificationCenterItem

internal suspend fun NotificationCenterInteractorImpl.onNotificationsReadAsync(
    notifications: List<NotificationCenterItem>
) {
    notifications.forEach { notification -> onNotificationReadAsync(notification.getId()) }
}
