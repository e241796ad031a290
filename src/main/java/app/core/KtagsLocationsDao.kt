/*
 * Reads and writes the ktags_locations table through Room. getLocation binds the tag id into a
 * one-argument query, runs it through CoroutinesRoom, and builds a KtagLocationEntity from the
 * first row. saveLocation writes one row from an entity's fields.
 */
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Room DAO of the ktags_locations table: the last known place of each of the user's tags.
 */
class KtagsLocationsDao(val database: RoomDatabase) {

    suspend fun getLocation(ktagId: Long): KtagLocationEntity? {
        // The statement has one placeholder, which is bound at index 1 below.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM ktags_locations WHERE ktag_id = ?")
        query.bindLong(1, ktagId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = CursorQueryExecutor.query(database, query, false)
            try {
                // If no row matches the id, the result is null rather than an entity.
                if (!cursor.moveToFirst()) return@Callable null
                // Columns are found by name, so their order in the table does not matter. is_local
                // is read as an int, where any nonzero value means true.
                KtagLocationEntity(
                    cursor.getLong(CursorColumns.indexOf(cursor, "ktag_id")),
                    cursor.getDouble(CursorColumns.indexOf(cursor, "latitude")),
                    cursor.getDouble(CursorColumns.indexOf(cursor, "longitude")),
                    cursor.getDouble(CursorColumns.indexOf(cursor, "accuracy")),
                    cursor.getLong(CursorColumns.indexOf(cursor, "timestamp")),
                    cursor.getInt(CursorColumns.indexOf(cursor, "is_local")) != 0,
                )
            } finally {
                // The cursor and the query are released in finally, so this also happens when
                // reading a column throws.
                cursor.close()
                query.release()
            }
        })
    }

    suspend fun saveLocation(location: KtagLocationEntity) {
        // With INSERT OR REPLACE, a row that clashes on a unique key is replaced, not rejected.
        database.write(
            "INSERT OR REPLACE INTO `ktags_locations` (`ktag_id`,`latitude`,`longitude`,`accuracy`,`timestamp`,`is_local`) VALUES (?,?,?,?,?,?)",
            location.ktagId, location.latitude, location.longitude, location.accuracy, location.timestamp, location.isLocal,
        )
    }
}
