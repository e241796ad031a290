package com.dorrarex.platform.components.common.hardwareid.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.core.ComponentsCommonDeviceInfoConfiguration
import kotlinx.coroutines.CoroutineScope
import app.core.HardwareId
import app.core.HardwareIdDataSource
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Implementation of the data source with a Hardware ID data storage.
 *
 * We use Preferences DataStore as the data storage and by using preference keys
 * we can mark the fields to store.
 *
 * By default there are fields: [hardwareIdKey], [hardwareSourceKey], [sha256HardwareIdKey] and [md5HardwareIdKey].
 *
 * @param configuration The configuration to use.
 */
public class HardwareIdDataStoreImpl(
    configuration: ComponentsCommonDeviceInfoConfiguration
) : HardwareIdDataSource {

    /**
     * Only one DataStore may be active per file in a process, so two instances sharing the same
     * workDirectory would conflict on this file. The path is relative to
     * configuration.workDirectory. The supervisor keeps one failed child job from cancelling the
     * store's scope.
     */
    val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            scope = CoroutineScope(
                context = Dispatchers.IO + SupervisorJob()
            ),
            produceFile = {
                File(configuration.workDirectory, "datastore/hardware_id.preferences_pb")
            }
        )

    override val hardwareId: Flow<HardwareId> = object : Flow<HardwareId> {
        override suspend fun collect(collector: FlowCollector<HardwareId>) {
            dataStore.data.collect(HardwareIdCombiner(collector, this@HardwareIdDataStoreImpl))
        }
    }

    override val hardwareIdSource: Flow<HardwareIdSource> = object : Flow<HardwareIdSource> {
        override suspend fun collect(collector: FlowCollector<HardwareIdSource>) {
            dataStore.data.collect(HardwareIdSourceMapper(collector))
        }
    }

    override val hardwareMD5Hash: Flow<String> = object : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            dataStore.data.collect(Md5HardwareIdMapper(collector))
        }
    }

    override val hardwareSHA256Hash: Flow<String> = object : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            dataStore.data.collect(Sha256HardwareIdMapper(collector))
        }
    }

    override suspend fun setHardwareId(hardwareId: HardwareId, hardwareIdSource: HardwareIdSource) {
        dataStore.edit(SetHardwareIdEditBlock(hardwareId, hardwareIdSource))
    }

    /**
     * Returns true when the raw hardware ID key is absent or holds an empty string. The hash keys
     * are not checked.
     */
    suspend fun isEmpty(): Boolean {
        // Combines the stored raw hardware ID with its hashes and checks the raw value
        val hardwareIdFlow = object : Flow<HardwareId> {
            // Each preferences snapshot is passed to HardwareIdSpecialCombiner, which turns it
            // into a HardwareId.
            override suspend fun collect(collector: FlowCollector<HardwareId>) {
                dataStore.data.collect(HardwareIdSpecialCombiner(collector, this@HardwareIdDataStoreImpl))
            }
        }
        // first() takes the first combined value and then cancels collection, so this waits for a
        // single read only.
        return hardwareIdFlow.first().hardwareIdRaw.isEmpty()
    }

    /**
     * Key names are what is persisted on disk. Renaming them leaves existing values unreadable
     * under the new keys.
     */
    internal companion object {

        /**
         * A string that represents the hardware information.
         */
        val hardwareIdKey: Preferences.Key<String> =
            stringPreferencesKey("HARDWARE_ID_KEY")

        /**
         * The source of the hardware ID as a name of a HardwareIdSource value.
         */
        val hardwareSourceKey: Preferences.Key<String> =
            stringPreferencesKey("HARDWARE_SOURCE_KEY")

        /**
         * A checksum computed by SHA256 algorithm from a string that represents the hardware information.
         */
        val sha256HardwareIdKey: Preferences.Key<String> =
            stringPreferencesKey("SHA256_HARDWARE_ID_KEY")

        /**
         * A checksum computed by MD5 algorithm from a string that represents the hardware information.
         */
        val md5HardwareIdKey: Preferences.Key<String> =
            stringPreferencesKey("MD5_HARDWARE_ID_KEY")

    }
}
