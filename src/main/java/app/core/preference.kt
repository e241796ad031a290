/*
 * Ties a property to one key of the holder's SharedPreferences. Each read goes to prefs and picks
 * the typed getter by the class of the default value. Each write opens an editor, puts the value
 * by its own class, and applies the edit. Only Boolean, Int, Long, Float and String are supported.
 */
package app.core

import android.content.SharedPreferences
import com.torvodor.utils.extensions.PreferencesHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in the holder's preferences under [key]; [defaultValue] is read while nothing is
 * stored, and its type (Boolean, Int, Long, Float or String) picks how the value is kept.
 */
fun <T> PreferencesHolder.preference(defaultValue: T, key: String): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        // The cast back to T is unchecked, but the branch follows the default's class, so the
        // getter returns a value of that class.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // prefs is read on every access rather than kept, so each read uses the holder's
            // current preferences.
            val preferences: SharedPreferences = prefs
            // A null default matches no branch and throws, so a nullable property needs a non-null
            // default here.
            return when (defaultValue) {
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                else -> throw IllegalArgumentException("Unsupported preference type of $key")
            } as T
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val editor = prefs.edit()
            // The put is chosen by the new value's class, not by the default's class.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                // Writing null deletes the key, so the next read returns the default again.
                null -> editor.remove(key)
                else -> throw IllegalArgumentException("Unsupported preference type of $key")
            }
            // apply() makes the new value visible to reads at once and writes it to disk without
            // blocking the caller.
            editor.apply()
        }
    }
