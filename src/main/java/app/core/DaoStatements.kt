package app.core

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Binds the DAOs' arguments to their SQL statement by type: the values always travel as
 * parameters, never inside the SQL text.
 */
internal fun SupportSQLiteStatement.bindAll(args: Array<out Any?>) {
    args.forEachIndexed { position, value ->
        val index = position + 1
        when (value) {
            null -> bindNull(index)
            is Boolean -> bindLong(index, if (value) 1L else 0L)
            is Int -> bindLong(index, value.toLong())
            is Long -> bindLong(index, value)
            is Float -> bindDouble(index, value.toDouble())
            is Double -> bindDouble(index, value)
            is String -> bindString(index, value)
            is ByteArray -> bindBlob(index, value)
            else -> throw IllegalArgumentException("Cannot bind $value")
        }
    }
}

/**
 * Runs one write statement in a transaction off the main thread; answers the number of rows changed,
 * or the new row id for an INSERT.
 */
internal suspend fun RoomDatabase.write(sql: String, vararg args: Any?): Long =
    CoroutinesRoom.execute(this, true, Callable {
        compileStatement(sql).use { statement ->
            statement.bindAll(args)
            beginTransaction()
            try {
                val result = if (sql.trimStart().startsWith("INSERT", ignoreCase = true)) {
                    statement.executeInsert()
                } else {
                    statement.executeUpdateDelete().toLong()
                }
                setTransactionSuccessful()
                result
            } finally {
                endTransaction()
            }
        }
    })

/**
 * Runs several writes in one transaction off the main thread.
 */
internal suspend fun RoomDatabase.writeAll(block: RoomDatabase.() -> Unit) {
    CoroutinesRoom.execute(this, true, Callable {
        runInTransaction { block() }
    })
}

/**
 * Runs one write statement on the current thread; for use inside writeAll.
 */
internal fun RoomDatabase.execute(sql: String, vararg args: Any?): Long {
    return compileStatement(sql).use { statement ->
        statement.bindAll(args)
        if (sql.trimStart().startsWith("INSERT", ignoreCase = true)) {
            statement.executeInsert()
        } else {
            statement.executeUpdateDelete().toLong()
        }
    }
}
