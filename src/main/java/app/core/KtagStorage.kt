package app.core

/**
 * The user's tags: the server's list mirrored on the phone, and each tag's last place.
 */
interface KtagStorage {
    suspend fun refreshKtags(): KtagsListResult

    suspend fun createKtag(mac: String, txPower: ByteArray): KtagCreateResult

    suspend fun deleteKtag(ktagId: Long): KtagRemoveResult

    suspend fun getKtagLocation(ktagId: Long): GeoData?

    /** Each stored tag with its last place kept on the phone (tags without one are left out). */
    suspend fun getStoredKtagsGeo(): Map<Ktag, GeoData>

    suspend fun getKtagWithId(ktagId: Long): Ktag?

    suspend fun updateKtagLocationIfNeed(ktagId: Long, geoData: GeoData)
}
