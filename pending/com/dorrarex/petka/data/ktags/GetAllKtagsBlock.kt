/*
 * Reads every row of the ktags table, ordered by id, through a raw cursor into KtagEntity objects,
 * then maps each to a domain Ktag.
 */
package com.dorrarex.petka.data.ktags

import app.core.CursorColumns
import app.core.CursorQueryExecutor
import app.core.Ktag
import app.core.KtagEntity
import app.core.KtagMappers
import app.core.KtagsDaoImpl
import app.core.RoomSqlQuery

internal class GetAllKtagsBlock(
    private val owner: KtagsDbDataSourceImpl,
) {
    suspend operator fun invoke(): List<Ktag> {
        val dao = owner.ktagsDao as KtagsDaoImpl
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM ktags ORDER BY id")
        val db = dao.database
        // Room's check, which throws if the caller is inside a suspending transaction on this
        // database.
        db.assertNotSuspendingTransaction()
        val cursor = CursorQueryExecutor.query(db, query, false)
        val entities = try {
            // Column indices are resolved by name once and reused for every row.
            val idIndex = CursorColumns.indexOrThrow(cursor, "id")
            val macIndex = CursorColumns.indexOrThrow(cursor, "mac")
            val keyIndex = CursorColumns.indexOrThrow(cursor, "key_base64")
            val suffixIndex = CursorColumns.indexOrThrow(cursor, "suffix_base64")
            // Sized from the cursor's row count, so an empty table gives an empty list.
            val list = ArrayList<KtagEntity>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    KtagEntity(
                        cursor.getLong(idIndex),
                        cursor.getString(macIndex),
                        cursor.getString(keyIndex),
                        cursor.getString(suffixIndex),
                    )
                )
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        // Mapping runs only after the cursor is closed, and keeps the id order.
        return entities.map { entity ->
            entity.run {
                KtagMappers.toDomain(entity)
            }
        }
    }
}
