/*
 * Sends a snapshot of all preferences on every change and keeps the listener registered until the
 * producer closes.
 */
package com.torvodor.utils.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Map<String, Any?>>.observePrefsChanges(
    holder: LazyPrefsHolder
) {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        val map = prefs.all

        // trySend does not suspend; a snapshot is dropped if the channel cannot accept it.
        trySend(map)
    }

    holder.prefs.registerOnSharedPreferenceChangeListener(listener)

    // Unregisters the listener once the channel closes.
    awaitClose { holder.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}
