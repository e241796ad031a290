package app.core

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow

/**
 * Column lookup of the DAOs (Room's CursorUtil.getColumnIndexOrThrow).
 */
object CursorColumns {
    @JvmStatic
    fun indexOf(cursor: Cursor, name: String): Int = columnIndexOrThrow(cursor, name)
}
