/*
 * Coordinates server calls with local storage. Each mutating operation first calls the network
 * source. Only on its success type does it write the change to the local TagSource and, for create
 * and delete, to the detection-hash store, and it then returns the network result as received. Tag
 * locations live in a separate DAO, are read and written on the IO dispatcher, and are joined with
 * stored tags by id.
 */
package com.dorrarex.petka.data.ktags

import app.core.BytesEncoder
import app.core.DispatchersProvider
import app.core.GeoData
import app.core.Ktag
import app.core.KtagCreateResult
import app.core.KtagCreateSuccess
import app.core.KtagDetectionHashesStore
import app.core.KtagRemoveResult
import app.core.KtagStorage
import app.core.KtagsListResult
import app.core.KtagsLocationsDao
import app.core.KtagsNetworkDataSource
import app.core.RemoveTagSuccess
import app.core.Success
import app.core.TagSource
import app.core.toLocationEntity
import kotlinx.coroutines.withContext

class KtagsRepositoryImpl(
    val ktagsDbDataSource: TagSource,
    private val ktagsNetworkDataSource: KtagsNetworkDataSource,
    private val ktagsLocationsDao: KtagsLocationsDao,
    private val ktagDetectionHashesStore: KtagDetectionHashesStore,
    private val dispatchersProvider: DispatchersProvider
) : KtagStorage {

    /**
     * A failed fetch leaves local tags untouched; a success hands the server list to updateKtags.
     */
    override suspend fun refreshKtags(): KtagsListResult {
        val result = ktagsNetworkDataSource.getKtags()
        if (result is Success) {
            ktagsDbDataSource.updateKtags(result.ktags)
        }
        return result
    }

    override suspend fun createKtag(mac: String, txPower: ByteArray): KtagCreateResult {
        val result = ktagsNetworkDataSource.createKtag(mac, txPower)
        if (result is KtagCreateSuccess) {
            val ktag = result.ktag
            ktagsDbDataSource.upsertKtags(listOf(ktag))
            // The hash is keyed by mac and built from the encoded txPower bytes passed in, not
            // from the returned tag.
            ktagDetectionHashesStore.addHash(mac, BytesEncoder.encode(txPower))
        }
        return result
    }

    override suspend fun deleteKtag(ktagId: Long): KtagRemoveResult {
        val result = ktagsNetworkDataSource.deleteKtag(ktagId)
        if (result is RemoveTagSuccess) {
            // The tag is read before the local delete because its mac is needed to remove the
            // hash. If the tag isn't stored locally, the hash removal is skipped but the delete
            // still runs.
            val ktag = ktagsDbDataSource.getKtagWithId(ktagId)
            if (ktag != null) {
                ktagDetectionHashesStore.removeHash(ktag.mac)
            }
            ktagsDbDataSource.deleteKtag(ktagId)
        }
        return result
    }

    override suspend fun getKtagLocation(ktagId: Long): GeoData? {
        return withContext(dispatchersProvider.io) {
            ktagsLocationsDao.getLocation(ktagId)?.let {
                GeoData(it.latitude, it.longitude)
            }
        }
    }

    /**
     * Tags without a stored location are dropped, so three stored tags with one lacking a location
     * give a two-entry map. Each tag costs its own location query.
     */
    override suspend fun getStoredKtagsGeo(): Map<Ktag, GeoData> =
        ktagsDbDataSource.getAllKtags().mapNotNull { ktag -> getKtagLocation(ktag.id)?.let { ktag to it } }.toMap()

    override suspend fun getKtagWithId(ktagId: Long): Ktag? {
        return ktagsDbDataSource.getKtagWithId(ktagId)
    }

    /**
     * Writes only when no location is stored for the id or the stored one differs by
     * hasSameGeoPosition, so repeated reports of the same position cause no save.
     */
    override suspend fun updateKtagLocationIfNeed(ktagId: Long, geoData: GeoData) {
        withContext(dispatchersProvider.io) {
            ktagsLocationsDao.getLocation(ktagId)?.let {
                if (!it.hasSameGeoPosition(geoData)) {
                    ktagsLocationsDao.saveLocation(it.copy(geoData))
                }
            } ?: kotlin.run {
                ktagsLocationsDao.saveLocation(ktagId.toLocationEntity(geoData))
            }
        }
    }
}
