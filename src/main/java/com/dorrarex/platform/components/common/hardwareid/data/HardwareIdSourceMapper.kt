/*
 * Maps each store snapshot to the HardwareIdSource saved under hardwareSourceKey, for the
 * hardwareIdSource flow of HardwareIdDataStoreImpl.
 */
package com.dorrarex.platform.components.common.hardwareid.data

import androidx.datastore.preferences.core.Preferences
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.hardwareSourceKey
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource
import kotlinx.coroutines.flow.FlowCollector

internal class HardwareIdSourceMapper(
    private val downstream: FlowCollector<HardwareIdSource>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[hardwareSourceKey]?.let {
                // The stored text is the source name that SetHardwareIdEditBlock writes; when the
                // key is absent, Unknown is emitted instead.
                HardwareIdSource.valueOf(it)
            } ?: HardwareIdSource.Unknown
        )
    }
}
