/*
 * Lazily opens a SharedPreferences instance from the given factory and exposes it as a flow that
 * emits the preferences once when collection starts and again after every change. A single change
 * listener is registered while the shared flow has subscribers and unregistered when the last one
 * leaves. The last value is replayed to new subscribers.
 */
package com.torvodor.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * Preferences holder and the way to observe changes of shared preferences
 */
class PreferencesHolder(preferencesFactory: () -> SharedPreferences) {

    constructor(context: Context, name: String) : this({
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    })

    // Emits the preferences once on subscription and again on every change
    val state: SharedFlow<SharedPreferences> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, _ ->
            trySend(sharedPreferences)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
        .onStart { emit(prefs) }
        .shareIn(GlobalScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * The factory runs on first access. The flow lambdas above read this only when collected, so
     * declaring it after state works.
     */
    val prefs by lazy { preferencesFactory() }
}
