/*
 * Reads and writes the two notification tables through Room. Single reads bind their argument into
 * a RoomSqlQuery and run it with CoroutinesRoom.execute and a loader kind number. Observed lists
 * go through CoroutinesRoom.createFlow, which runs the query again whenever its named table
 * changes. Writes pass their values to db.write in the order of the statement's placeholders.
 */
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of NotificationDataSource; rows are read by NotificationListLoader (type 0 and 1
 * for the observed tables, 2 to 4 for single reads). A new row has id 0, which SQLite replaces by the
 * next id.
 */
class NotificationDao(@JvmField val db: RoomDatabase) : NotificationDataSource {

    override suspend fun getUserPetsNotificationsList(petId: String): List<UserPetNotificationEntity> {
        // The 1 matches this text's single placeholder, just as the observed queries, which have
        // none, pass 0.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM user_notifications WHERE pet_id = ? ORDER BY id")
        query.bindString(1, petId)
        return userList(query)
    }

    /**
     * Gives every lost-pet row for this tag, oldest id first, or an empty list when there is none.
     */
    override suspend fun getLostPetNotificationsList(kTagId: Long): List<LostPetNotificationEntity> {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM lost_pets_notifications WHERE k_tag_id = ? ORDER BY id")
        query.bindLong(1, kTagId)
        return lostList(query)
    }

    /**
     * The false means the query runs outside a transaction. The cast holds only because loader
     * kind 0 builds user rows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeUserPetsNotifications(): Flow<List<UserPetNotificationEntity>> =
        CoroutinesRoom.createFlow(
            db, false, arrayOf("user_notifications"),
            NotificationListLoader(this, RoomSqlQuery.acquire(0, "SELECT * FROM user_notifications ORDER BY id"), 0),
        ) as Flow<List<UserPetNotificationEntity>>

    @Suppress("UNCHECKED_CAST")
    override fun observeLostPetsNotifications(): Flow<List<LostPetNotificationEntity>> =
        CoroutinesRoom.createFlow(
            db, false, arrayOf("lost_pets_notifications"),
            NotificationListLoader(this, RoomSqlQuery.acquire(0, "SELECT * FROM lost_pets_notifications ORDER BY id"), 1),
        ) as Flow<List<LostPetNotificationEntity>>

    /**
     * nullif(?, 0) turns id 0 into NULL, so SQLite picks the next id. Any other id replaces the
     * row that has it, so id 5 overwrites row 5.
     */
    override suspend fun insertOrUpdateUserPetsNotification(entity: UserPetNotificationEntity): Long =
        db.write(
            "INSERT OR REPLACE INTO `user_notifications` (`id`,`pet_id`,`k_tag_id`,`notification_type`,`received_date`,`is_read`) VALUES (nullif(?, 0),?,?,?,?,?)",
            entity.id, entity.petId, entity.commonFields.ktagId, entity.commonFields.type,
            entity.commonFields.receivedDate, entity.commonFields.isRead,
        )

    /**
     * Works the same way as the user insert, but stores the tag's MAC address in place of the pet
     * id.
     */
    override suspend fun insertOrUpdateLostPetsNotification(entity: LostPetNotificationEntity): Long =
        db.write(
            "INSERT OR REPLACE INTO `lost_pets_notifications` (`id`,`k_tag_mac_address`,`k_tag_id`,`notification_type`,`received_date`,`is_read`) VALUES (nullif(?, 0),?,?,?,?,?)",
            entity.id, entity.ktagMacAddress, entity.commonFields.ktagId, entity.commonFields.type,
            entity.commonFields.receivedDate, entity.commonFields.isRead,
        )

    /**
     * An id with no row changes nothing and raises no error.
     */
    override suspend fun markUserPetNotificationAsRead(id: Long) {
        db.write("UPDATE user_notifications SET is_read = 1 WHERE id = ?", id)
    }

    override suspend fun markLostPetNotificationAsRead(id: Long) {
        db.write("UPDATE lost_pets_notifications SET is_read = 1 WHERE id = ?", id)
    }

    /**
     * Deleting an id that has no row does nothing.
     */
    override suspend fun deleteUserPetsNotification(id: Long) {
        db.write("DELETE FROM user_notifications WHERE id = ?", id)
    }

    override suspend fun deleteLostPetsNotification(id: Long) {
        db.write("DELETE FROM lost_pets_notifications WHERE id = ?", id)
    }

    /**
     * Answers a list that is empty when no row has this id.
     */
    override suspend fun getUserPetsNotification(id: Long): List<UserPetNotificationEntity> {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM user_notifications WHERE id = ?")
        query.bindLong(1, id)
        return userList(query)
    }

    override suspend fun getLostPetsNotification(id: Long): List<LostPetNotificationEntity> {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM lost_pets_notifications WHERE id = ?")
        query.bindLong(1, id)
        return lostList(query)
    }

    /**
     * Both user reads go through here. Kind 2 picks the user-row loader, and the new
     * CancellationSignal lets Room stop the query if the coroutine is cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun userList(query: RoomSqlQuery): List<UserPetNotificationEntity> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), NotificationListLoader(this, query, 2)) as List<UserPetNotificationEntity>

    /**
     * Works like userList, but for the lost-pets table, with kind 3.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun lostList(query: RoomSqlQuery): List<LostPetNotificationEntity> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), NotificationListLoader(this, query, 3)) as List<LostPetNotificationEntity>
}
