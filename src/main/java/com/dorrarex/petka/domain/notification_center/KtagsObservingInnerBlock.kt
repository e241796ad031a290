/*
 * Turns one ktag's proximity change into a connect or disconnect notification for the pet linked
 * to that tag, gated by wasPetWanderedAway.
 */
package com.dorrarex.petka.domain.notification_center

import app.core.Ktag
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl

internal suspend fun NotificationCenterInteractorImpl.ktagsObservingInnerBlock(
    kTagData: Ktag,
    connected: Boolean
) {
    // The cast throws ClassCastException for any other interactor implementation; a tag with no
    // linked pet returns without notifying.
    val petInfo = (petsInfoInteractor as PetsInfoInteractorImpl).petsInfoRepository.getPetWithKtagId(kTagData.id) ?: return
    val petId = petInfo.id
    val wasPetConnectedBefore = wasPetWanderedAway(petId)

    // TAG_DISCONNECTED is sent only when wasPetWanderedAway returned false, and TAG_CONNECTED only
    // when it returned true; other cases send nothing.
    when {
        connected.not() -> {
            if (wasPetConnectedBefore)
                return

            // Example: connected false and wasPetWanderedAway false sends TAG_DISCONNECTED,
            // carrying the pet's name, the tag's id and MAC, and the pet id as petUuid.
            sendNotification(
                dogName = petInfo.name,
                ktagId = kTagData.id,
                type = NotificationType.TAG_DISCONNECTED,
                mac = kTagData.mac,
                petUuid = petId
            )
        }
        else -> {
            if (wasPetConnectedBefore.not())
                return

            sendNotification(
                dogName = petInfo.name,
                ktagId = kTagData.id,
                type = NotificationType.TAG_CONNECTED,
                mac = kTagData.mac,
                petUuid = petId
            )
        }
    }
}
