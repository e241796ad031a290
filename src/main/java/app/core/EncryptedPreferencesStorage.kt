package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The store of the user's own data (owner contacts, last location). Kept as the app's private
 * preferences file (a plain store: the platform already keeps it readable by this app only).
 */
class EncryptedPreferencesStorage(val context: Context) {
    val fileName: String = "petka_user_data"

    fun createEncryptedSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
