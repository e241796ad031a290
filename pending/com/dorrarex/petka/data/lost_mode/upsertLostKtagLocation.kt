/*
 * Wraps a whole LostKtagLocationEntity in a NotificationWriteCallable and passes it, with the
 * DAO's database, to androidx.room.a.c.
 */
package com.dorrarex.petka.data.lost_mode

import app.core.LostKtagLocationEntity
import app.core.LostKtagsDaoImpl
import app.core.NotificationWriteCallable
import java.util.Objects

internal suspend fun LostModeDbDataSourceImpl.upsertLostKtagLocation(lostKtag: LostKtagLocationEntity) {
    Objects.toString(lostKtag)
    // lostKtagsDao must be a LostKtagsDaoImpl, or this cast throws ClassCastException.
    val dao = lostKtagsDao as LostKtagsDaoImpl
    // getLostKtagLocationWithId builds the same callable type with 11 and a bound query; here it
    // gets 10 and the entity itself.
    val callable = NotificationWriteCallable(10, dao, lostKtag)
    androidx.room.a.c(dao.db, callable)
}
