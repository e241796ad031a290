/*
 * Creates encrypted shared preferences through EncryptedPreferencesStorage and recovers when that
 * creation throws. On failure it clears the stored preferences, deletes their file and tries once
 * more. A failure on the second try reaches the caller.
 */
package com.dorrarex.petka.data.prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.EncryptedPreferencesStorage
import java.io.File

internal class EncryptedPreferencesFactory(
    private val applicationContext: Context
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val sharedPreferencesStorage = EncryptedPreferencesStorage(applicationContext)
        // Catches any Throwable, not only Exception, from the first attempt.
        return try {
            sharedPreferencesStorage.createEncryptedSharedPreferences()
        } catch (exception: Throwable) {
            // The stored preferences can't be opened: clear and delete their file, then create them anew
            try {
                // The path sits next to filesDir. For example, /data/data/pkg/files gives
                // /data/data/pkg/shared_prefs/<fileName>.xml.
                val file = File(
                    (sharedPreferencesStorage.context as Context).filesDir.parent + "/shared_prefs/" +
                        (sharedPreferencesStorage.fileName as String) + ".xml"
                )
                (sharedPreferencesStorage.context as Context)
                    .getSharedPreferences(sharedPreferencesStorage.fileName as String, 0)
                    .edit().clear().apply()
                // apply() clears the preferences asynchronously, so the file is also deleted
                // directly.
                if (file.exists()) {
                    file.delete()
                }
            } catch (exception: Exception) {
                // Failures while deleting are ignored
            }
            sharedPreferencesStorage.createEncryptedSharedPreferences()
        }
    }

}
