/*
 * Reads and writes the ktags table through Room. Each read runs its query with
 * CoroutinesRoom.execute and turns every row into a KtagEntity through listCallable.
 * observeAllKtags uses the same mapping but runs it again each time the table changes. Inserts
 * replace any conflicting row, so upsert overwrites rather than failing. replaceAll clears the
 * table and inserts the new rows in the same writeAll call.
 */
package app.core

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of KtagsDao.
 */
class KtagsDaoImpl(val database: RoomDatabase) : KtagsDao {

    override suspend fun getAll(): List<KtagEntity> =
        CoroutinesRoom.execute(database, false, CancellationSignal(), listCallable(RoomSqlQuery.acquire(0, "SELECT * FROM ktags ORDER BY id"), release = true))

    override suspend fun getKtagWithMac(mac: String): KtagEntity? {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM ktags WHERE mac = ?")
        query.bindString(1, mac)
        // When several rows have this MAC the first is returned, and when none has it the result
        // is null.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), listCallable(query, release = true)).firstOrNull()
    }

    override suspend fun getKtagWithId(id: Long): KtagEntity? {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM ktags WHERE id = ?")
        query.bindLong(1, id)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), listCallable(query, release = true)).firstOrNull()
    }

    override suspend fun upsert(ktags: List<KtagEntity>) {
        database.writeAll { ktags.forEach { insert(it) } }
    }

    override suspend fun replaceAll(ktags: List<KtagEntity>) {
        database.writeAll {
            execute("DELETE FROM ktags")
            ktags.forEach { insert(it) }
        }
    }

    override suspend fun deleteKtagWithId(id: Long) {
        database.write("DELETE FROM ktags WHERE id = ?", id)
    }

    /** Emits the whole table again whenever it changes; the query lives as long as the flow. */
    override fun observeAllKtags(): Flow<List<KtagEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("ktags"), listCallable(RoomSqlQuery.acquire(0, "SELECT * FROM ktags ORDER BY id"), release = false))

    private fun RoomDatabase.insert(ktag: KtagEntity) {
        execute(
            "INSERT OR REPLACE INTO `ktags` (`id`,`mac`,`key_base64`,`suffix_base64`) VALUES (?,?,?,?)",
            ktag.id, ktag.mac, ktag.keyBase64, ktag.suffixBase64,
        )
    }

    private fun listCallable(query: RoomSqlQuery, release: Boolean) = Callable<List<KtagEntity>> {
        val cursor: Cursor = CursorQueryExecutor.query(database, query, false)
        try {
            // Columns are looked up by name, so the table's column order does not matter.
            val idIndex = CursorColumns.indexOf(cursor, "id")
            val macIndex = CursorColumns.indexOf(cursor, "mac")
            val keyIndex = CursorColumns.indexOf(cursor, "key_base64")
            val suffixIndex = CursorColumns.indexOf(cursor, "suffix_base64")
            // The cursor's count presizes the list, so an empty table gives an empty list.
            val list = ArrayList<KtagEntity>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(KtagEntity(cursor.getLong(idIndex), cursor.getString(macIndex), cursor.getString(keyIndex), cursor.getString(suffixIndex)))
            }
            list
        } finally {
            cursor.close()
            // One-shot reads release their query after a single run. The flow passes release false
            // because it runs the same query again on every change.
            if (release) query.release()
        }
    }
}
