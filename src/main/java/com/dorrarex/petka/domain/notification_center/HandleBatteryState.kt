/*
 * Reacts to a tag's battery state for the pet wearing it: a low battery raises a battery-low pet
 * notification, a normal one cancels it, and other states are ignored.
 */
package com.dorrarex.petka.domain.notification_center

import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryState
import app.core.Ktag as KtagInfo

internal suspend fun NotificationCenterInteractorImpl.handleBatteryState(
    ktag: KtagInfo,
    state: KtagBatteryState
) {
    // Tags not linked to any pet are skipped entirely.
    val pet = petsInfoInteractor.getPetWithKtagId(ktag.id) ?: return

    when (state) {
        KtagBatteryState.LOW -> {
            processPetNotification(
                pet.name,
                ktag.id,
                NotificationType.TAG_BATTERY_LOW,
                ktag.mac,
                pet.id
            )
        }
        KtagBatteryState.NORMAL -> {
            notificationsInteractor.cancelNotification(
                ktag.id,
                NotificationType.TAG_BATTERY_LOW,
                pet.id
            )
        }
        else -> {}
    }
}
