/*
 * Looks up one ktag by its mac string with a single bound query and maps the KtagEntity found to a
 * domain Ktag, or returns null if none matches.
 */
package com.dorrarex.petka.data.ktags

import android.os.CancellationSignal
import app.core.Ktag
import app.core.KtagEntity
import app.core.KtagMappers
import app.core.KtagQueryCallable
import app.core.KtagsDaoImpl
import app.core.RoomSqlQuery

internal class GetKtagWithMacBlock(
    private val owner: KtagsDbDataSourceImpl,
    private val mac: String,
) {
    suspend operator fun invoke(): Ktag? {
        val dao = owner.ktagsDao as KtagsDaoImpl
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM ktags WHERE mac = ?")
        // Binds the mac as given, so the match uses the same text form as the stored value.
        query.bindString(1, mac)
        val signal = CancellationSignal()
        val entity = androidx.room.a.b(dao.database, signal, KtagQueryCallable(dao, query, 2)) as KtagEntity?
        return entity
            ?.run { KtagMappers.toDomain(this) }
    }
}
