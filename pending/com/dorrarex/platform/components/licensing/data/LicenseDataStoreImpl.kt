package com.dorrarex.platform.components.licensing.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.core.ActivationKey
import app.core.ComponentContext
import kotlinx.coroutines.CoroutineScope
import app.core.DataStoreFlowAdapter
import app.core.Dependencies
import kotlinx.coroutines.Dispatchers
import app.core.FlowAdapter
import app.core.JobFactory
import app.core.LicensingConfiguration
import app.core.MappedFlow
import app.core.share
import app.core.stringPreferenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Licensing data store based on Jetpack DataStore preferences
 */
internal class LicenseDataStoreImpl(
    configuration: LicensingConfiguration
) : ComponentContext {

    /**
     * DataStore allows only one active instance per file, so create this class once per configured
     * file. The file lambda runs when DataStore first needs the file.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        scope = CoroutineScope(
            coroutineContext = Dispatchers.IO + JobFactory.create()
        ),
        produceFile = { configuration.dataStoreFile }
    )

    /**
     * Unknown keys are ignored so stored JSON with extra fields still decodes.
     */
    val json = Dependencies.createJson { ignoreUnknownKeys = true }

    val ticketStatusFlow = FlowAdapter(FlowAdapter(dataStore.data, 1), 2)

    val ticketFlow = FlowAdapter(DataStoreFlowAdapter(dataStore.data, this, 2), 3)

    /**
     * Returns the last activation code value if set, null otherwise
     */
    suspend fun getLastActivationCode(): String? = MappedFlow(dataStore.data, 29)
        .first()
        ?.value

    fun observeActivationSlots(): Flow<ActivationKey?> =
        DataStoreFlowAdapter(dataStore.data, this, 3)
            .share()

    /**
     * Writes the last known version code value
     */
    suspend fun saveLastVersionCode(version: Long) {
        // edit applies the change atomically and suspends until it is written to disk.
        dataStore.edit { preferences ->
            preferences[lastVersionCodeKey] = version
        }
    }

    /**
     * These key names are the persisted identifiers. Renaming one leaves the data already on disk
     * unreachable.
     */
    companion object {
        val ticketKey = stringPreferenceKey("TICKET")
        val ticketStatusKey = stringPreferenceKey("TICKET_STATUS")
        val licenseStateKey = stringPreferenceKey("LICENSE_STATE")

        val ticketNotificationsKey = Preferences.Key<Set<String>>("TICKET_NOTIFICATIONS")

        val activatedLicenceTypesKey = Preferences.Key<Set<String>>("ACTIVATED_LICENCE_TYPES")
        val activationSlotsKey = stringPreferenceKey("ACTIVATION_SLOTS")
        val subscriptionStatusParamsKey = stringPreferenceKey("SUBSCRIPTION_STATUS_PARAMS")

        val lastActivationCodeKey = stringPreferenceKey("LAST_ACTIVATION_CODE")
        val lastActivationResultKey = stringPreferenceKey("LAST_ACTIVATION_RESULT")
        /**
         * Stored as a Long, unlike the string keys around it, so it must be read with a Long key.
         */
        val lastVersionCodeKey = Preferences.Key<Long>("LAST_VERSION_CODE")
    }
}
