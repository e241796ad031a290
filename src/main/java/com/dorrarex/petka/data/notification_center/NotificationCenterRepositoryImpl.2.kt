/*
 * Bridges a notification data source and its callers for two kinds of notification, user-pet and
 * lost-pet, exposed as one NotificationItem2 model. Writes turn each item into an entity with
 * toEntity and pick the matching data-source call by entity type. Reads turn entities back with
 * toData and drop any that convert to null. String ids are resolved by trying the lost-pet parser
 * before the user-pet parser.
 */
package com.dorrarex.petka.data.notification_center

import app.core.LostPetNotification2
import app.core.NotificationDataSource
import app.core.NotificationItem2
import app.core.LostPetNotificationEntity
import app.core.StringBuilderUtils
import app.core.UserPetNotificationEntity
import app.core.UserPetNotificationRawData
import app.core.parseLostPetNotificationId
import app.core.parseUserPetNotificationId
import app.core.toData
import app.core.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class NotificationCenterRepositoryImpl(
    private val notificationsDao: NotificationDataSource
) {

    suspend fun getUserPetsNotifications(petId: String): List<UserPetNotificationRawData> {
        // Entities whose toData yields null are dropped, so the result can be shorter than what
        // the data source returned.
        return notificationsDao.getUserPetsNotificationsList(petId).mapNotNull { it.toData() }
    }

    suspend fun getLostPetsNotifications(kTagId: Long): List<LostPetNotification2> {
        // Same filtering as the user-pet query, but keyed by kTagId rather than a pet id.
        return notificationsDao.getLostPetNotificationsList(kTagId).mapNotNull { it.toData() }
    }

    // User pet notifications come first, followed by lost pet notifications
    fun observeNotifications(): Flow<List<NotificationItem2>> =
        combine(
            notificationsDao.observeUserPetsNotifications(),
            notificationsDao.observeLostPetsNotifications()
        ) { userPets: List<UserPetNotificationEntity>, lostPets: List<LostPetNotificationEntity> ->
            val userPetNotifications = userPets.mapNotNull { it.toData() }
            val lostPetNotifications = lostPets.mapNotNull { it.toData() }

            // combine emits only once both flows have emitted at least once, then emits again
            // whenever either one changes.
            userPetNotifications + lostPetNotifications
        }

    suspend fun insertOrUpdateNotification(notification: NotificationItem2): String {
        return when (val entity = notification.toEntity()) {
            is LostPetNotificationEntity -> {
                val newId = notificationsDao.insertOrUpdateLostPetsNotification(entity)
                // When the data source returns -1, the id already on the item is returned instead,
                // and a null id there throws through !!.
                if (newId != -1L) {
                    // Otherwise the returned id is joined to the "lost" prefix.
                    StringBuilderUtils.concat("lost", newId)
                } else {
                    notification.id!!
                }
            }
            is UserPetNotificationEntity -> {
                val newId = notificationsDao.insertOrUpdateUserPetsNotification(entity)
                if (newId != -1L) {
                    StringBuilderUtils.concat("user", newId)
                } else {
                    notification.id!!
                }
            }
        }
    }

    /**
     * Unlike the single-item version, returned ids are discarded and entities of any other type
     * are skipped.
     */
    suspend fun insertOrUpdateNotifications(notifications: List<NotificationItem2>) {
        notifications.forEach { notification ->
            when (val entity = notification.toEntity()) {
                is LostPetNotificationEntity -> {
                    notificationsDao.insertOrUpdateLostPetsNotification(entity)
                }
                is UserPetNotificationEntity -> {
                    notificationsDao.insertOrUpdateUserPetsNotification(entity)
                }
                else -> {}
            }
        }
    }

    suspend fun markNotificationAsRead(notificationId: String) {
        when {
            // Lost-pet parsing is checked first, so an id both parsers accept is treated as
            // lost-pet; an id neither accepts is ignored without error.
            notificationId.parseLostPetNotificationId() != null -> {
                notificationsDao.markLostPetNotificationAsRead(notificationId.parseLostPetNotificationId()!!)
            }
            notificationId.parseUserPetNotificationId() != null -> {
                notificationsDao.markUserPetNotificationAsRead(notificationId.parseUserPetNotificationId()!!)
            }
            else -> {}
        }
    }

    suspend fun deleteNotifications(notifications: List<NotificationItem2>) {
        notifications.forEach { notification ->
            notification.toEntity().let {
                // Deletion uses the entity's own id, not the item's string id.
                when (it) {
                    is LostPetNotificationEntity -> notificationsDao.deleteLostPetsNotification(it.id)
                    is UserPetNotificationEntity -> notificationsDao.deleteUserPetsNotification(it.id)
                }
            }
        }
    }

    /**
     * Returns null when the id parses as neither kind, when no row matches, or when toData gives
     * null; only the first matching row is used.
     */
    suspend fun getNotification(notificationId: String): NotificationItem2? {
        if (notificationId.parseLostPetNotificationId() != null) {
            return notificationsDao.getLostPetsNotification(notificationId.parseLostPetNotificationId()!!)
                .firstOrNull()?.toData()
        }
        if (notificationId.parseUserPetNotificationId() != null) {
            return notificationsDao.getUserPetsNotification(notificationId.parseUserPetNotificationId()!!)
                .firstOrNull()?.toData()
        }
        return null
    }

}
