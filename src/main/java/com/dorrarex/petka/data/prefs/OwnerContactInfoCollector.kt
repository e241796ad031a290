/*
 * Turns each emitted JSON string into an OwnerContactInfo, using the Gson held by the preferences
 * object.
 */
package com.dorrarex.petka.data.prefs

import app.core.OwnerContactInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

class OwnerContactInfoCollector(
    private val downstream: FlowCollector<OwnerContactInfo?>,
    private val preferences: UserDataPreferencesImpl
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val json = value
        // Gson returns null for a null string, so a missing entry reaches downstream as null.
        downstream.emit(preferences.gson.fromJson<OwnerContactInfo>(json, object : TypeToken<OwnerContactInfo>() {}.type))
    }
}
