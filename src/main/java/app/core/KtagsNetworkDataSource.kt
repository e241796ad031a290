package app.core

/**
 * The user's tags on the geo server.
 */
interface KtagsNetworkDataSource {
    suspend fun getKtags(): KtagsListResult

    suspend fun createKtag(mac: String, txPower: ByteArray): KtagCreateResult

    suspend fun deleteKtag(ktagId: Long): KtagRemoveResult
}
