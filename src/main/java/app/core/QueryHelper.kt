package app.core

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Runs a DAO query on the database (Room's DBUtil.query).
 */
object QueryHelper {
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        roomQuery(database, query, maybeCopy, null)
}
