package app.core

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow

/**
 * Column lookup of the notification DAO (Room's CursorUtil.getColumnIndexOrThrow).
 */
object ByteArrays {
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = columnIndexOrThrow(cursor, name)
}
