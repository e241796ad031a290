package com.dorrarex.petka.domain.notification_center

import com.dorrarex.petka.domain.models.NotificationType
import kotlinx.coroutines.channels.consumeEach

internal suspend fun NotificationCenterInteractorImpl.detectedLostKtagsObservingBlock() {
    // Runs until the channel is closed, and consumeEach cancels the channel if this block throws.
    ktagsDetectionInteractor.geoChannel.consumeEach {
        // The lost pet's card (LostModeInteractor keeps it for the notification center and the public profile).
        runCatching { lostModeInteractor.fetchLostPets(listOf(it.ktagId)) }
        val result = lostModeInteractor.stateFor(it.ktagId).value
        // A pet name comes only from a successful lookup, so otherwise no notification is sent,
        // though the location may still be reported.
        if (result != null) {
            sendNotification(
                result.petData.name,
                it.ktagId,
                NotificationType.LOST_PET_SPOTTED,
                it.mac,
                petUuid = null
            )
        }
        // The place where this phone heard the tag reached the tracker with the detection (the volunteer's report);
        // the lost-mode data source's sendKtagLocation is in no file.
    }
}
