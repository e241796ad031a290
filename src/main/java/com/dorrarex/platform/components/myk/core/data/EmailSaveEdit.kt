/*
 * Preferences edit that writes the given email under the data store's email key, replacing any
 * earlier value.
 */
package com.dorrarex.platform.components.myk.core.data

import androidx.datastore.preferences.core.MutablePreferences

private class EmailSaveEdit(private val email: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(value: MutablePreferences) {
        value[MykDataStoreImpl.emailKey] = email
    }
}
