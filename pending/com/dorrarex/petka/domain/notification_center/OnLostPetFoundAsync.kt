/*
 * Upgrades a tag's first spotted-lost-pet notification to a found one and logs the change with
 * analytics.
 */
package com.dorrarex.petka.domain.notification_center

import com.dorrarex.petka.domain.models.NotificationType
import java.util.Date

internal suspend fun NotificationCenterInteractorImpl.onLostPetFoundAsync(kTagId: Long) =
    with(notificationCenterRepository) {
        getLostPetsNotifications(kTagId).firstOrNull {
            it.type == NotificationType.LOST_PET_SPOTTED
        }?.apply {
            // Saves a copy stamped with the current date; the function still returns the unchanged
            // spotted item, or null when none matched.
            copy(type = NotificationType.LOST_PET_FOUND, date = Date()).let {
                insertOrUpdateNotification(it)
            }
            analyticsTracker.lostPetNotifChangedToFound(
                petsInfoInteractor.hasPets()
            )
        }
    }
