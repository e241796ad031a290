package com.dorrarex.petka.domain.notification_center

import app.core.LostKtagLocationEntity
import app.core.LostPetDataSuccess
import com.dorrarex.petka.domain.models.NotificationType
import kotlinx.coroutines.channels.consumeEach

internal suspend fun NotificationCenterInteractorImpl.detectedLostKtagsObservingBlock() {
    // Runs until the channel is closed, and consumeEach cancels the channel if this block throws.
    ktagsDetectionInteractor.geoChannel.consumeEach {
        val result = lostModeInteractor.lostModeRepository.fetchLostPetData(it.ktagId)
        // A pet name comes only from a successful lookup, so otherwise no notification is sent,
        // though the location may still be reported.
        if (result is LostPetDataSuccess) {
            sendNotification(
                result.data.pet.name,
                it.ktagId,
                NotificationType.LOST_PET_SPOTTED,
                it.mac,
                petUuid = null
            )
        }

        // The id of the "lost pet spotted" notification links the reported location to it
        val notificationId = notificationRepository.getNotificationsByKtagId(it.ktagId)
            .firstOrNull { notification -> notification.type == NotificationType.LOST_PET_SPOTTED }
            ?.id
            ?.toLongOrNull()
        // Skipped when no matching notification exists or its id is not numeric.
        if (notificationId != null) {
            val location = it.location
            lostModeInteractor.lostModeRepository.lostModeDataSource.sendKtagLocation(
                LostKtagLocationEntity(
                    it.ktagId,
                    notificationId,
                    it.mac,
                    location.latitude,
                    location.longitude,
                    location.accuracy.toDouble(),
                    location.time
                )
            )
        }
    }
}
