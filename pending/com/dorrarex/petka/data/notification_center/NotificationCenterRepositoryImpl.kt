/*
 * Wraps a notification data source so that one-shot reads and writes run on the IO dispatcher. It
 * also builds a live notification list from two Room tables. Each write goes straight through to
 * the data source. The observed flow re-queries a table whenever Room reports a change to it, and
 * joins the latest result from each table.
 */
package com.dorrarex.petka.data.notification_center

import androidx.room.CoroutinesRoom
import app.core.DispatchersProvider
import app.core.NotificationCenterRepository
import app.core.NotificationDao
import app.core.NotificationDataSource
import app.core.NotificationItem
import app.core.NotificationListLoader
import app.core.RoomSqlQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

/**
 * notificationsDao is typed as the data source interface, but observeNotifications needs it to be
 * a NotificationDao.
 */
internal class NotificationCenterRepositoryImpl(
    private val notificationsDao: NotificationDataSource,
    private val dispatchersProvider: DispatchersProvider
) : NotificationCenterRepository {

    override suspend fun insertOrUpdateNotification(notificationItem: NotificationItem) {
        withContext(dispatchersProvider.io) { notificationsDao.insertOrUpdateNotification(notificationItem) }
    }

    override suspend fun markNotificationAsRead(notificationId: String) {
        withContext(dispatchersProvider.io) { notificationsDao.markNotificationAsRead(notificationId) }
    }

    @Suppress("OPT_IN_USAGE")
    override fun observeNotifications(): Flow<List<NotificationItem>> {
        // This cast throws ClassCastException if the injected data source is not a
        // NotificationDao, so every other instance type fails here.
        val dao = notificationsDao as NotificationDao
        // Room re-runs the query each time the named table is invalidated, outside a transaction
        // (false). distinctUntilChanged drops a re-query that returns an equal list.
        val userNotifications = CoroutinesRoom.createFlow(
            dao.db,
            false,
            arrayOf("user_notifications"),
            NotificationListLoader(dao, RoomSqlQuery.acquire(0, "SELECT * FROM user_notifications ORDER BY id"), 0)
        ).distinctUntilChanged()
        // Same as above for the lost-pets table. The loader's last argument here is 1 instead of
        // 0.
        val lostPetsNotifications = CoroutinesRoom.createFlow(
            dao.db,
            false,
            arrayOf("lost_pets_notifications"),
            NotificationListLoader(dao, RoomSqlQuery.acquire(0, "SELECT * FROM lost_pets_notifications ORDER BY id"), 1)
        ).distinctUntilChanged()
        // Both tables are observed together as one notification list
        return combine(userNotifications, lostPetsNotifications) { user, lostPets -> user + lostPets }
    }

    /**
     * Returns null when the data source finds no notification with that id.
     */
    override suspend fun getNotification(notificationId: String): NotificationItem? =
        withContext(dispatchersProvider.io) { notificationsDao.getNotification(notificationId) }

    override suspend fun deleteNotifications(notifications: List<NotificationItem>) {
        withContext(dispatchersProvider.io) { notificationsDao.deleteNotifications(notifications) }
    }

    /**
     * Delegates to the data source's user lost-pet query for this userId.
     */
    override suspend fun getUserPetsNotifications(userId: String): List<NotificationItem> =
        withContext(dispatchersProvider.io) { notificationsDao.getUserLostPetNotifications(userId) }

    override suspend fun getLostPetsNotifications(kTagId: Long): List<NotificationItem> =
        withContext(dispatchersProvider.io) { notificationsDao.getLostPetNotifications(kTagId) }
}
