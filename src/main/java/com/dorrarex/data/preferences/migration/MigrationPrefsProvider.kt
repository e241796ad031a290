/*
 * Supplies the private shared preferences named migration_prefs_storage, looked up from the
 * context on each call.
 */
package com.dorrarex.data.preferences.migration

import android.content.Context
import android.content.SharedPreferences

internal class MigrationPrefsProvider(
    private val context: Context
) : () -> SharedPreferences {

  override fun invoke(): SharedPreferences =
      context.getSharedPreferences("migration_prefs_storage", Context.MODE_PRIVATE)
}
