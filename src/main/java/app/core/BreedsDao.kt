/*
 * Reads the breeds table by mapping each cursor row to a BreedEntity, and rewrites it inside one
 * writeAll block.
 */
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Room DAO of the breeds table.
 */
class BreedsDao(val database: RoomDatabase) {

    suspend fun getAll(): List<BreedEntity> {
        // No bind arguments. Rows are sorted by kind and then id, so each kind's breeds come out
        // contiguous.
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM breeds ORDER BY kind_id, id")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = CursorQueryExecutor.query(database, query, false)
            try {
                val idIndex = CursorColumns.indexOf(cursor, "id")
                val kindIdIndex = CursorColumns.indexOf(cursor, "kind_id")
                val nameIndex = CursorColumns.indexOf(cursor, "name")
                val list = ArrayList<BreedEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(BreedEntity(cursor.getInt(idIndex), cursor.getInt(kindIdIndex), cursor.getString(nameIndex)))
                }
                list
            } finally {
                // The cursor is closed and the acquired query released even when mapping a row
                // throws.
                cursor.close()
                query.release()
            }
        })
    }

    /** The table is made to hold exactly these breeds. */
    suspend fun replaceAll(breeds: List<BreedEntity>) {
        database.writeAll {
            // Deleting first means breeds missing from the new list do not survive, and an empty
            // list leaves the table empty.
            execute("DELETE FROM breeds")
            breeds.forEach {
                execute("INSERT OR REPLACE INTO `breeds` (`id`,`kind_id`,`name`) VALUES (?,?,?)", it.id, it.kindId, it.name)
            }
        }
    }
}
