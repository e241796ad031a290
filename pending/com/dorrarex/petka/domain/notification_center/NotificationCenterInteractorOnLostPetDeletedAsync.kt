/*
 * Looks up the lost-pet notifications for the kTagId and deletes them in the background; the
 * caller does not wait.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.launch

internal fun NotificationCenterInteractorImpl.onLostPetDeletedAsync(kTagId: Long) {
    scope.launch {
        val notifications = notificationCenterRepository.getLostPetsNotifications(kTagId)
        notifications.toString()
        notificationCenterRepository.deleteNotifications(notifications)
    }
}
