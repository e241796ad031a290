/*
 * Reads and writes rows of lost_ktags_locations. The read binds a one-argument query, runs it
 * through Room's coroutine executor and maps the first row to an entity. The write replaces any
 * row it conflicts with.
 */
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Room implementation of LostKtagsDao.
 */
class LostKtagsDaoImpl(val db: RoomDatabase) : LostKtagsDao {

    override suspend fun getLostKtagLocationWithId(ktagId: Long): LostKtagLocationEntity? {
        // The 1 is the number of argument slots, and bindLong fills slot 1 before the query runs.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM lost_ktags_locations WHERE ktag_id = ?")
        query.bindLong(1, ktagId)
        // false means no transaction is opened, and the cancellation signal lets Room abort the
        // query when the coroutine is cancelled.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = CursorQueryExecutor.query(db, query, false)
            try {
                // No matching row gives null, and when several rows match, only the first is read.
                if (!cursor.moveToFirst()) return@Callable null
                LostKtagLocationEntity(
                    ktagId = cursor.getLong(CursorColumns.indexOf(cursor, "ktag_id")),
                    notificationId = cursor.getLong(CursorColumns.indexOf(cursor, "notification_id")),
                    mac = cursor.getString(CursorColumns.indexOf(cursor, "mac")),
                    latitude = cursor.getDouble(CursorColumns.indexOf(cursor, "latitude")),
                    longitude = cursor.getDouble(CursorColumns.indexOf(cursor, "longitude")),
                    accuracy = cursor.getDouble(CursorColumns.indexOf(cursor, "accuracy")),
                    timestamp = cursor.getLong(CursorColumns.indexOf(cursor, "timestamp")),
                )
            } finally {
                // Runs on both paths, so the cursor is closed and the query released even when a
                // column lookup throws.
                cursor.close()
                query.release()
            }
        })
    }

    override suspend fun upsertLostKtagLocation(location: LostKtagLocationEntity) {
        // The values follow the column order of the statement, so reordering either one breaks the
        // mapping.
        db.write(
            "INSERT OR REPLACE INTO `lost_ktags_locations` (`ktag_id`,`notification_id`,`mac`,`latitude`,`longitude`,`accuracy`,`timestamp`) VALUES (?,?,?,?,?,?,?)",
            location.ktagId, location.notificationId, location.mac, location.latitude, location.longitude, location.accuracy, location.timestamp,
        )
    }
}
