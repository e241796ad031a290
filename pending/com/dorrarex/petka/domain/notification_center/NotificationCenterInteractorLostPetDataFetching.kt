package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.launch

/**
 * Requests a new fetch of the lost pets' data by emitting `true` to [notificationEvents].
 */
internal fun NotificationCenterInteractorImpl.launchLostPetDataFetching() {
    // Emitting inside scope lets callers request a fetch without suspending.
    scope.launch {

        notificationEvents.emit(true)
    }
}
