package app.core

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the ktags table.
 */
interface KtagsDao {
    suspend fun getAll(): List<KtagEntity>

    suspend fun getKtagWithMac(mac: String): KtagEntity?

    suspend fun getKtagWithId(id: Long): KtagEntity?

    suspend fun upsert(ktags: List<KtagEntity>)

    /** The table is made to hold exactly these tags. */
    suspend fun replaceAll(ktags: List<KtagEntity>)

    suspend fun deleteKtagWithId(id: Long)

    fun observeAllKtags(): Flow<List<KtagEntity>>
}
