/*
 * Reads and writes the single stored location of a ktag through KtagLocationsDao, converting
 * between KtagLocationEntity rows and GeoData, with every DAO call moved onto Dispatchers.IO.
 * getKtagLocation only maps a row back, while updateKtagLocationIfNeed reads the current row
 * first, so a detection replaces it only when its timestamp is strictly later.
 */
package com.dorrarex.petka.data.ktags

import android.database.sqlite.SQLiteConstraintException
import app.core.GeoData
import app.core.GeoPoint
import app.core.KtagLocationEntity
import app.core.KtagLocationsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KtagsRepositoryImpl(
    private val ktagsLocationsDao: KtagLocationsDao,
) {
    suspend fun getKtagLocation(
        ktagId: Long,
    ): GeoData? = withContext(Dispatchers.IO) {
        val entity = ktagsLocationsDao.getKtagLocation(ktagId)
        // When no row exists the result is null; otherwise latitude, longitude and accuracy go
        // into the GeoPoint, and timestamp and isLocal stay on GeoData.
        entity?.let {
            GeoData(
                point = GeoPoint(
                    latitude = entity.latitude,
                    longitude = entity.longitude,
                    accuracy = entity.accuracy
                ),
                timestamp = it.timestamp,
                isLocal = it.isLocal
            )
        }
    }

    suspend fun updateKtagLocationIfNeed(
        ktagId: Long,
        detection: GeoData
    ) {
        withContext(Dispatchers.IO) {
            val oldLocation = ktagsLocationsDao.getKtagLocation(ktagId)
            // The stored location is kept unless the detection is newer
            if (oldLocation != null && oldLocation.timestamp >= detection.timestamp) {
                // Equal timestamps also stop here, so a stored 1000 and a detection at 1000 leave
                // the row as it is.
                return@withContext
            }

            try {
                ktagsLocationsDao.updateKtag(
                    KtagLocationEntity(
                        ktagId = ktagId,
                        latitude = detection.point.latitude,
                        longitude = detection.point.longitude,
                        accuracy = detection.point.accuracy,
                        timestamp = detection.timestamp,
                        isLocal = detection.isLocal
                    )
                )
            } catch (e: SQLiteConstraintException) {
                // A location that violates a constraint is not stored
            }
        }
    }
}
