/*
 * Adapts a HardwareIdDataSource to the HardwareIdSource interface by exposing its hardwareId flow
 * and forwarding writes together with their source.
 */
package com.dorrarex.platform.components.common.hardwareid.data

import app.core.HardwareId
import app.core.HardwareIdDataSource
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource

class HardwareIdRepositoryImpl(
    val dataStore: HardwareIdDataSource,
) : app.core.HardwareIdSource {
    /**
     * Throws ClassCastException unless dataStore is a HardwareIdDataStoreImpl; other
     * HardwareIdDataSource implementations fail here.
     */
    override val hardwareId = dataStore.hardwareId

    /**
     * This method casts dataStore to HardwareIdDataStoreImpl, so any other data source
     * implementation throws ClassCastException when it is called.
     */
    override suspend fun setHardwareId(
        hardwareId: HardwareId,
        source: HardwareIdSource,
    ) {
        (dataStore as HardwareIdDataStoreImpl).setHardwareId(hardwareId, source)
    }
}
