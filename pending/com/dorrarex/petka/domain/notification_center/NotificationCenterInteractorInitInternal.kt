/*
 * Passes each emission of the repository's notification flow to notifyUserNotificationCount while
 * collecting.
 */
package com.dorrarex.petka.domain.notification_center

internal suspend fun NotificationCenterInteractorImpl.initInternal() {
    notificationCenterRepository.observeNotifications()
        .collect { notifyUserNotificationCount(it) }
}
