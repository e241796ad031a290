package app.core

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the two notification tables: about the user's own pets (user_notifications) and about
 * other people's lost pets (lost_pets_notifications).
 */
interface NotificationDataSource {
    suspend fun getUserPetsNotificationsList(petId: String): List<UserPetNotificationEntity>

    suspend fun getLostPetNotificationsList(kTagId: Long): List<LostPetNotificationEntity>

    fun observeUserPetsNotifications(): Flow<List<UserPetNotificationEntity>>

    fun observeLostPetsNotifications(): Flow<List<LostPetNotificationEntity>>

    /** Answers the row id, or -1 when nothing was written. */
    suspend fun insertOrUpdateUserPetsNotification(entity: UserPetNotificationEntity): Long

    suspend fun insertOrUpdateLostPetsNotification(entity: LostPetNotificationEntity): Long

    suspend fun markUserPetNotificationAsRead(id: Long)

    suspend fun markLostPetNotificationAsRead(id: Long)

    suspend fun deleteUserPetsNotification(id: Long)

    suspend fun deleteLostPetsNotification(id: Long)

    suspend fun getUserPetsNotification(id: Long): List<UserPetNotificationEntity>

    suspend fun getLostPetsNotification(id: Long): List<LostPetNotificationEntity>
}
