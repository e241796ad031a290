package app.core

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's pooled query (RoomSQLiteQuery), acquired with the argument count first as the DAOs call it.
 */
class RoomSqlQuery private constructor(
    private val query: RoomSQLiteQuery,
) : SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    /** Returns the query to Room's pool; it must not be used afterwards. */
    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): RoomSqlQuery = RoomSqlQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
