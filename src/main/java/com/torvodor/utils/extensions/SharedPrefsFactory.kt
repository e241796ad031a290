/*
 * Opens the named SharedPreferences with the given mode on each invoke; the platform returns one
 * instance per name.
 */
package com.torvodor.utils.extensions

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefsFactory(
    private val name: String,
    private val context: Context,
    private val mode: Int
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences(name, mode)
    }
}
