/*
 * Wraps a SharedPreferences factory, calling it afresh on every invoke without caching.
 */
package com.torvodor.utils.extensions

import android.content.SharedPreferences

internal class PreferencesFactoryLambda(private val preferencesFactory: () -> SharedPreferences) :
    () -> SharedPreferences {
    override fun invoke(): SharedPreferences = preferencesFactory()
}
