/*
 * Looks up the lost-mode location row for one ktag id by binding the id into a query on
 * lost_ktags_locations and passing it, with the DAO's database, to room's helper.
 */
package com.dorrarex.petka.data.lost_mode

import android.os.CancellationSignal
import app.core.LostKtagLocationEntity
import app.core.LostKtagsDaoImpl
import app.core.NotificationWriteCallable
import app.core.RoomSqlQuery

internal suspend fun LostModeDbDataSourceImpl.getLostKtagLocationWithId(ktagId: Long): LostKtagLocationEntity? {
    // The cast throws ClassCastException unless lostKtagsDao is a LostKtagsDaoImpl.
    val dao = lostKtagsDao as LostKtagsDaoImpl
    val query = RoomSqlQuery.acquire(1, "SELECT * FROM lost_ktags_locations WHERE ktag_id = ?")
    query.bindLong(1, ktagId)
    val cancellationSignal = CancellationSignal()
    val callable = NotificationWriteCallable(11, dao, query)
    return androidx.room.a.b(dao.db, cancellationSignal, callable)
}
