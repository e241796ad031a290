/*
 * Owns the preferences DataStore behind the owner-id store. It builds the store once from the
 * configured file and writes the owner id and e-mail under fixed string keys. Other classes read
 * and write the same keys, including the last product state sent.
 */
package com.dorrarex.platform.components.myk.core.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.ComponentsMykCoreConfiguration
import app.core.EmailValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.core.UcpOwnerIdStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class MykDataStoreImpl(configuration: ComponentsMykCoreConfiguration) :
    UcpOwnerIdStore {

    /**
     * Runs on its own IO scope with a SupervisorJob rather than the configuration scope. DataStore
     * allows only one active instance per file, so at most one MykDataStoreImpl should exist per
     * dataStoreFile.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    ) {
        configuration.dataStoreFile
    }

    /**
     * Emits on every change to any key, not only the e-mail, and gives an empty string when no
     * e-mail is stored.
     */
    val emailFlow: Flow<EmailValue> = dataStore.data.map { EmailValue(it[emailKey] ?: "") }

    /**
     * Each edit is an atomic read-modify-write that suspends until the change has been persisted.
     */
    override suspend fun saveUcpOwnerId(ucpOwnerId: String) {
        dataStore.edit { preferences ->
            preferences[ucpOwnerIdKey] = ucpOwnerId
        }
    }

    override suspend fun saveEmail(email: String) {
        dataStore.edit { preferences ->
            preferences[emailKey] = email
        }
    }

    /**
     * The last-sent key is written by AccountInfoRepositoryImpl and read by ProductStateMapper;
     * the e-mail key is shared with EmailFlowMapper.
     */
    companion object {
        val lastProductStateSentKey = stringPreferencesKey("LAST_PRODUCT_STATE_SENT")
        val emailKey = stringPreferencesKey("EMAIL")
        val ucpOwnerIdKey = stringPreferencesKey("UCP_OWNER_ID")
    }
}
