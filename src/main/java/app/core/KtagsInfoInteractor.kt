package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The user's tags for the rest of the app.
 */
interface KtagsInfoInteractor {
    suspend fun deleteKtag(id: Long, forceRemove: Boolean): KtagRemoveResult

    suspend fun fetchKtags(): KtagsLoadResult

    suspend fun fetchKtag(id: Long): Ktag?

    fun observeKtags(): Flow<List<Ktag>>
}
