/*
 * Marks one notification-center item as read and cancels its matching system notification.
 */
package com.dorrarex.petka.domain.notification_center

import app.core.PetNotification

internal suspend fun NotificationCenterInteractorImpl.onNotificationReadAsync(notificationId: String) {
    // The item is fetched before being marked read; when it is missing, the read call still runs
    // but nothing is cancelled.
    notificationCenterRepository.getNotification(notificationId).also {
        notificationCenterRepository.markNotificationAsRead(notificationId)
        it?.also { notification ->
            notificationsInteractor.cancelNotification(
                notification.ktagId,
                notification.type,
                (notification as? PetNotification)?.petId
            )
        }
    }
}
