/*
 * Combines the network and database sources for lost-tag data. Profile lookups pass straight
 * through to the network source. A successful location fetch is also copied into the stored
 * lost-tag row when it is newer. The network result is returned unchanged whether or not the
 * database write happens.
 */
package com.dorrarex.petka.data.lost_mode

import app.core.LostDetectionResult
import app.core.LostKtagLocationEntity
import app.core.LostModeDbDataSource
import app.core.LostModeNetworkDataSource
import app.core.LostModeRepository
import app.core.LostPetResult
import app.core.NoConnectionState
import app.core.SomethingWrongState
import app.core.SuccessState
import app.core.UnauthorizedState

class LostModeRepositoryImpl(
    private val lostModeNetworkDataSource: LostModeNetworkDataSource,
    private val lostModeDbDataSource: LostModeDbDataSource
) : LostModeRepository {
    override suspend fun fetchLostPetData(ktagId: Long): LostPetResult {
        return lostModeNetworkDataSource.fetchLostPetData(ktagId)
    }

    override suspend fun fetchLostPetDetectionInfo(ktagId: Long): LostDetectionResult {
        val locationResult = lostModeNetworkDataSource.fetchLostPetDetectionInfo(ktagId)

        // Only SuccessState touches the database; the other listed states are returned as they
        // are.
        when (locationResult) {
            is SuccessState -> {
                with(locationResult.data) {
                    updateLostKtagLocationIfNeed(
                        ktagId = ktagId,
                        longitude = point.longitude,
                        latitude = point.latitude,
                        accuracy = (point.accuracy ?: 0.0).toFloat(),
                        timestamp = timestamp
                    )
                }
            }
            is UnauthorizedState,
            is NoConnectionState,
            is SomethingWrongState -> {
                // do nothing
            }
        }

        return locationResult
    }

    override suspend fun getLostKtagLocationWithId(ktagId: Long): LostKtagLocationEntity? {
        return lostModeDbDataSource.getLostKtagLocationWithId(ktagId)
    }

    /**
     * Reads the stored row first, so that the freshness check and the carried-over fields come
     * from the database.
     */
    private suspend fun updateLostKtagLocationIfNeed(
        ktagId: Long,
        longitude: Double,
        latitude: Double,
        accuracy: Float,
        timestamp: Long
    ) {
        val locationEntity = lostModeDbDataSource.getLostKtagLocationWithId(ktagId)

        // Only an existing row with an older timestamp is updated. When no row is stored, nothing
        // is inserted. An equal timestamp is skipped, so stored 100 against fetched 100 leaves the
        // row unchanged.
        if (locationEntity != null && locationEntity.timestamp < timestamp) {
            // if there is some sql constraint exception - just do nothing
            try {
                // ktagId, notificationId and mac are copied from the stored row, so only the
                // position, accuracy and timestamp change.
                lostModeDbDataSource.upsertLostKtagLocation(
                    location = LostKtagLocationEntity(
                        ktagId = locationEntity.ktagId,
                        notificationId = locationEntity.notificationId,
                        mac = locationEntity.mac,
                        longitude = longitude,
                        latitude = latitude,
                        accuracy = accuracy.toDouble(),
                        timestamp = timestamp
                    )
                )
            } catch (ignore: android.database.sqlite.SQLiteConstraintException) {
            }
        }
    }
}
