/*
 * Looks up one ktag by primary id with a single bound query and maps the KtagEntity found to a
 * domain Ktag, or returns null if no row matches.
 */
package com.dorrarex.petka.data.ktags

import android.os.CancellationSignal
import app.core.Ktag
import app.core.KtagEntity
import app.core.KtagMappers
import app.core.KtagQueryCallable
import app.core.KtagsDaoImpl
import app.core.RoomSqlQuery

internal class GetKtagWithIdBlock(
    private val owner: KtagsDbDataSourceImpl,
    private val id: Long,
) {
    suspend operator fun invoke(): Ktag? {
        val dao = owner.ktagsDao as KtagsDaoImpl
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM ktags WHERE id = ?")
        // SQL arguments are 1-based, so index 1 fills the only placeholder.
        query.bindLong(1, id)
        val signal = CancellationSignal()
        val entity = androidx.room.a.b(dao.database, signal, KtagQueryCallable(dao, query, 1)) as KtagEntity?
        return entity
            ?.run { KtagMappers.toDomain(this) }
    }
}
