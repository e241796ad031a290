/*
 * Emits the MD5 hash string from each store snapshot for the hardwareMD5Hash flow of
 * HardwareIdDataStoreImpl.
 */
package com.dorrarex.platform.components.common.hardwareid.data

import androidx.datastore.preferences.core.Preferences
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.md5HardwareIdKey
import kotlinx.coroutines.flow.FlowCollector

internal class Md5HardwareIdMapper(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key yields an empty string, not null.
        return downstream.emit(value[md5HardwareIdKey] ?: "")
    }
}
