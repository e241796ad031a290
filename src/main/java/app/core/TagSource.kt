package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The user's tags kept on the phone (the ktags table).
 */
interface TagSource {
    suspend fun getAllKtags(): List<Ktag>

    suspend fun getKtagWithMac(mac: String): Ktag?

    suspend fun getKtagWithId(ktagId: Long): Ktag?

    suspend fun upsertKtags(ktags: List<Ktag>)

    suspend fun updateKtags(ktags: List<Ktag>)

    suspend fun deleteKtag(ktagId: Long)

    fun observeAllKtags(): Flow<List<Ktag>>
}
