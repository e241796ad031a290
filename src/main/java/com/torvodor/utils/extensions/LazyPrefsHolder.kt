package com.torvodor.utils.extensions

import android.content.SharedPreferences

/**
 * The preferences that emitPrefs and observePrefsChanges read, opened on first use.
 */
internal class LazyPrefsHolder(provider: () -> SharedPreferences) {
    val prefs: SharedPreferences by lazy(provider)
}
