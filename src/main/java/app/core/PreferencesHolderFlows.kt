package app.core

import android.content.SharedPreferences
import com.torvodor.utils.extensions.PreferencesHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Reading a PreferencesHolder's values and following their changes.

val PreferencesHolder.sharedPreferences: SharedPreferences
    get() = prefs

/** The holder whose file is opened on first use (the holder itself: it opens its file lazily). */
val PreferencesHolder.lazyPreferences: PreferencesHolder
    get() = this

/** The value under [key] now and after each change. */
fun PreferencesHolder.stringFlow(key: String, defaultValue: String): Flow<String> =
    state.map { it.getString(key, defaultValue) ?: defaultValue }.distinctUntilChanged()

fun PreferencesHolder.booleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
    state.map { it.getBoolean(key, defaultValue) }.distinctUntilChanged()
