package app.core

/**
 * Lost pets on the servers: a lost pet's card, and where its tag was last heard.
 */
interface LostModeNetworkDataSource {
    suspend fun fetchLostPetData(kTagId: Long): LostPetResult

    suspend fun fetchLostPetDetectionInfo(kTagId: Long): LostDetectionResult
}

/**
 * Where lost pets' tags were heard by this phone (the lost_ktags_locations table).
 */
interface LostModeDbDataSource {
    suspend fun getLostKtagLocationWithId(ktagId: Long): LostKtagLocationEntity?

    suspend fun upsertLostKtagLocation(location: LostKtagLocationEntity)
}

/**
 * Lost pets: their cards and the last places of their tags, from the servers and this phone.
 */
interface LostModeRepository {
    suspend fun fetchLostPetData(ktagId: Long): LostPetResult

    suspend fun fetchLostPetDetectionInfo(ktagId: Long): LostDetectionResult

    suspend fun getLostKtagLocationWithId(ktagId: Long): LostKtagLocationEntity?
}
