/*
 * Wraps the lost-tag DAO so that each read and each upsert of a tag's stored location runs in
 * withContext on the provider's io dispatcher. This keeps the database work off the caller's
 * thread.
 */
package com.dorrarex.petka.data.lost_mode

import app.core.DispatchersProvider
import app.core.LostKtagLocationEntity
import app.core.LostKtagsDao
import app.core.LostModeDbDataSource
import kotlinx.coroutines.withContext

class LostModeDbDataSourceImpl(
    private val lostKtagsDao: LostKtagsDao,
    private val dispatchersProvider: DispatchersProvider
) : LostModeDbDataSource {
    override suspend fun getLostKtagLocationWithId(ktagId: Long): LostKtagLocationEntity? =
        withContext(dispatchersProvider.io) {
            lostKtagsDao.getLostKtagLocationWithId(ktagId)
        }

    /**
     * Any exception the DAO throws is not caught here and reaches the caller.
     */
    override suspend fun upsertLostKtagLocation(location: LostKtagLocationEntity): Unit =
        withContext(dispatchersProvider.io) {
            lostKtagsDao.upsertLostKtagLocation(location)
        }
}
