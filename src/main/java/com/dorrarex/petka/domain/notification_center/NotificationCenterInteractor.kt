package com.dorrarex.petka.domain.notification_center

import app.core.LostPetNotification
import app.core.LostPetData
import app.core.NotificationsDataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The notification center: push messages and tag events become stored notifications, shown to the
 * user and listed in the center.
 */
interface NotificationCenterInteractor {
    fun init()

    /** Loads again the lost pets' cards (the notification center's retry). */
    fun refresh()

    val lostPetsNotificationDataState: SharedFlow<List<LostPetNotification>>

    val userPetsNotificationDataState: StateFlow<Any>

    /** The notifications about the user's pets, as the notification center lists them. */
    fun userNotifications(): Flow<NotificationsDataState>

    /** The notifications about others' lost pets, with the last loading of their cards. */
    fun lostPetNotifications(): Flow<NotificationsDataState>

    fun markAsRead(notificationId: String)

    /** Whether a notification about others' lost pets is not read yet (the main screen's badge). */
    fun observeHasUnreadPetNotifications(): Flow<Boolean>

    /** Whether a notification about the user's pets is not read yet (the main screen's badge). */
    fun observeHasUnreadUserNotifications(): Flow<Boolean>

    /** The card of the lost pet whose tag has id [ktagId], once loaded. */
    fun lostPetCard(ktagId: Long): LostPetData?

    fun markNotificationsAsShown(notificationIds: List<String>)

    fun onLostPetFoundAsync(ktagId: Long)

    fun onLostPetDeletedAsync(ktagId: Long)
}
