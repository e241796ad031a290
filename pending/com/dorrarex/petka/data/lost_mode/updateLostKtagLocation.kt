/*
 * Bundles a ktag's id, coordinates, accuracy and time into an InsertTask and passes it, with the
 * DAO's database, to androidx.room.a.c.
 */
package com.dorrarex.petka.data.lost_mode

import app.core.InsertTask
import app.core.LostKtagsDaoImpl

internal suspend fun LostModeDbDataSourceImpl.updateLostKtagLocation(
    ktagId: Long,
    latitude: Double,
    longitude: Double,
    accuracy: Float,
    time: Long,
) {
    // Throws ClassCastException unless lostKtagsDao is a LostKtagsDaoImpl.
    val dao = lostKtagsDao as LostKtagsDaoImpl
    // Argument order differs from the parameters: longitude comes before latitude, and ktagId
    // comes last.
    val task = InsertTask(dao, longitude, latitude, accuracy, time, ktagId)
    androidx.room.a.c(dao.db, task)
}
