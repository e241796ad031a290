/*
 * Keeps licensing state in a preferences DataStore file inside the configured work directory and
 * exposes that state as flows. These flows re-read the store's data stream on every change. String
 * entries such as the ticket and the activation slots hold JSON, decoded with one shared Json
 * instance. The companion object keys name each stored entry, and the collector classes in this
 * package read entries by those same keys.
 */
package com.dorrarex.platform.components.licensing.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.core.ActivationKey
import app.core.LicenseDataStore
import app.core.TicketRawDto
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.core.LicensingConfiguration
import androidx.datastore.preferences.core.stringPreferencesKey as stringPreferenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Licensing data store based on Jetpack DataStore preferences
 */
internal class LicenseDataStoreImpl(
    configuration: LicensingConfiguration
) : LicenseDataStore {

    /**
     * The store runs in its own IO scope with a SupervisorJob, so one failed child job does not
     * cancel that scope. DataStore allows only one active instance per file, so two instances of
     * this class pointing at the same workDirectory would conflict.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(
            context = Dispatchers.IO + SupervisorJob()
        ),
        produceFile = { File(configuration.workDirectory, "licensing.preferences_pb") }
    )

    /**
     * ignoreUnknownKeys lets stored JSON that carries fields the serializers do not declare still
     * decode, instead of throwing.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Emits the raw status string, or null if it was never written; LicenseTicketStatusParser
     * turns such strings into a LicenseTicketStatus.
     */
    val ticketStatusFlow = dataStore.data.map { it[ticketStatusKey] }

    /**
     * orEmpty turns a missing set into an empty set, so collectors never receive null.
     */
    override val activatedLicenceTypes = dataStore.data.map { it[activatedLicenceTypesKey].orEmpty() }

    /**
     * Emits null when no ticket is stored; a stored string that is not valid TicketRawDto JSON
     * makes decodeFromString throw inside the flow.
     */
    override val ticketFlow = dataStore.data.map { prefs -> prefs[ticketKey]?.let { json.decodeFromString(TicketRawDto.serializer(), it) } }

    /**
     * Returns the last activation code value if set, null otherwise
     */
    override suspend fun getLastActivationCode(): String? = dataStore.data.map { it[lastActivationCodeKey] }
        .first()

    /**
     * Each new preferences snapshot is decoded again, so every change to the store produces a
     * fresh emission, even when ACTIVATION_SLOTS itself did not change.
     */
    override fun observeActivationSlots(): Flow<ActivationKey?> =
        dataStore.data.map { prefs -> prefs[activationSlotsKey]?.let { json.decodeFromString(ActivationKey.serializer(), it) } }

    /**
     * Writes the last known version code value
     */
    suspend fun saveLastVersionCode(version: Long) {
        // edit applies the change atomically and suspends until it has been written to the file.
        dataStore.edit { preferences ->
            preferences[lastVersionCodeKey] = version
        }
    }

    /**
     * Stored values are found only by these exact names and types, so renaming a key leaves
     * earlier values unreachable.
     */
    companion object {
        val ticketKey = stringPreferenceKey("TICKET")
        val ticketStatusKey = stringPreferenceKey("TICKET_STATUS")
        val licenseStateKey = stringPreferenceKey("LICENSE_STATE")

        val ticketNotificationsKey = stringSetPreferencesKey("TICKET_NOTIFICATIONS")

        val activatedLicenceTypesKey = stringSetPreferencesKey("ACTIVATED_LICENCE_TYPES")
        val activationSlotsKey = stringPreferenceKey("ACTIVATION_SLOTS")
        val subscriptionStatusParamsKey = stringPreferenceKey("SUBSCRIPTION_STATUS_PARAMS")

        val lastActivationCodeKey = stringPreferenceKey("LAST_ACTIVATION_CODE")
        val lastActivationResultKey = stringPreferenceKey("LAST_ACTIVATION_RESULT")
        val lastVersionCodeKey = longPreferencesKey("LAST_VERSION_CODE")
    }
}
