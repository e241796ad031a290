/*
 * Emits the SHA-256 hash string from each store snapshot for the hardwareSHA256Hash flow of
 * HardwareIdDataStoreImpl.
 */
package com.dorrarex.platform.components.common.hardwareid.data

import androidx.datastore.preferences.core.Preferences
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.sha256HardwareIdKey
import kotlinx.coroutines.flow.FlowCollector

internal class Sha256HardwareIdMapper(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key yields an empty string, not null.
        return downstream.emit(value[sha256HardwareIdKey] ?: "")
    }
}
