package app.core

/**
 * DAO of the lost_ktags_locations table: where a lost pet's tag was last seen by this phone.
 */
interface LostKtagsDao {
    suspend fun getLostKtagLocationWithId(ktagId: Long): LostKtagLocationEntity?

    suspend fun upsertLostKtagLocation(location: LostKtagLocationEntity)
}
