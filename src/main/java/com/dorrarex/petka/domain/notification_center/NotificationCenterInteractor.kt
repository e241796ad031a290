package com.dorrarex.petka.domain.notification_center

import app.core.LostPetNotification
import app.core.Notification
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The notification center: push messages and tag events become stored notifications, shown to the
 * user and listed in the center.
 */
interface NotificationCenterInteractor {
    fun init()

    fun launchLostPetDataFetching()

    val lostPetsNotificationDataState: SharedFlow<List<LostPetNotification>>

    val userPetsNotificationDataState: StateFlow<Any>

    fun onNotificationReadAsync(notificationId: String)

    fun onNotificationsReadAsync(notifications: List<Notification>)

    fun onLostPetFoundAsync(ktagId: Long)

    fun onLostPetDeletedAsync(ktagId: Long)
}
