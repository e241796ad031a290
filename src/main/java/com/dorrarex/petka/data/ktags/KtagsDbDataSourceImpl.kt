/*
 * Wraps a DAO as a TagSource, converting database entities to Ktag and back through KtagMapper.
 * Each suspend read or write moves onto the IO dispatcher with withContext. The observe method
 * instead returns the DAO's flow, mapped to Ktag lists, without switching dispatcher.
 */
package com.dorrarex.petka.data.ktags

import app.core.DispatchersProvider
import app.core.Ktag
import app.core.KtagMapper
import app.core.KtagsDao
import app.core.TagSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class KtagsDbDataSourceImpl(
    private val ktagsDao: KtagsDao,
    private val dispatchersProvider: DispatchersProvider
) : TagSource {
    override suspend fun getAllKtags(): List<Ktag> {
        return withContext(dispatchersProvider.io) {
            val all = ktagsDao.getAll()
            all.map(KtagMapper::toKtag)
        }
    }

    override suspend fun getKtagWithMac(mac: String): Ktag? {
        return withContext(dispatchersProvider.io) {
            // A missing row passes through as null, since the mapper runs only inside let.
            ktagsDao.getKtagWithMac(mac)?.let(KtagMapper::toKtag)
        }
    }

    override suspend fun getKtagWithId(ktagId: Long): Ktag? {
        return withContext(dispatchersProvider.io) {
            ktagsDao.getKtagWithId(ktagId)?.let(KtagMapper::toKtag)
        }
    }

    override suspend fun upsertKtags(ktags: List<Ktag>) {
        withContext(dispatchersProvider.io) {
            ktagsDao.upsert(ktags.map(KtagMapper::toEntity))
        }
    }

    /**
     * Unlike upsertKtags, which goes through the DAO's upsert, this hands the whole list to
     * replaceAll; the repository calls it with a full server listing.
     */
    override suspend fun updateKtags(ktags: List<Ktag>) {
        withContext(dispatchersProvider.io) {
            ktagsDao.replaceAll(ktags.map(KtagMapper::toEntity))
        }
    }

    override suspend fun deleteKtag(ktagId: Long) {
        withContext(dispatchersProvider.io) {
            ktagsDao.deleteKtagWithId(ktagId)
        }
    }

    /**
     * distinctUntilChanged compares the mapped lists with equals, so a database emission that maps
     * to a list equal to the previous one is not sent to collectors.
     */
    override fun observeAllKtags(): Flow<List<Ktag>> {
        return ktagsDao.observeAllKtags()
            .map { entities -> entities.map { KtagMapper.toKtag(it) } }
            .distinctUntilChanged()
    }
}
