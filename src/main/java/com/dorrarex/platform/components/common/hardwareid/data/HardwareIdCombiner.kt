/*
 * Turns each Preferences snapshot of the hardware ID store into a HardwareId; the hardwareId flow
 * of HardwareIdDataStoreImpl collects the store with this class, passing its own collector as
 * downstream.
 */
package com.dorrarex.platform.components.common.hardwareid.data

import androidx.datastore.preferences.core.Preferences
import app.core.HardwareId
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.hardwareIdKey
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.md5HardwareIdKey
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.sha256HardwareIdKey
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class HardwareIdCombiner(
    private val downstream: FlowCollector<HardwareId>,
    private val dataStore: HardwareIdDataStoreImpl
) : FlowCollector<Preferences> {

    /**
     * The raw ID comes from this snapshot, but each hash comes from its own first() read of the
     * store; any absent key becomes an empty string.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            HardwareId(
                hardwareIdRaw = value[hardwareIdKey] ?: "",
                hardwareSHA256Hash = dataStore.dataStore.data.map { it[sha256HardwareIdKey] ?: "" }.first(),
                hardwareMD5Hash = dataStore.dataStore.data.map { it[md5HardwareIdKey] ?: "" }.first(),
            )
        )
    }
}
