package app.core

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as columnIndexOrThrow

/**
 * Small byte-array helpers of the tag protocol, and the column lookup of the notification DAO
 * (Room's CursorUtil.getColumnIndexOrThrow).
 */
object ByteArrays {
    fun bytesOf(vararg values: Int): ByteArray = ByteArray(values.size) { values[it].toByte() }

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = columnIndexOrThrow(cursor, name)
}
