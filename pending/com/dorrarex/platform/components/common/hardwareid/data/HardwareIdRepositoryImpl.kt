package com.dorrarex.platform.components.common.hardwareid.data

import app.core.HardwareId
import app.core.HardwareIdProvider
import app.core.HardwareIdSource2
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource

class HardwareIdRepositoryImpl(
    val dataStore: HardwareIdSource2,
) : HardwareIdProvider {
    /**
     * Throws ClassCastException unless dataStore is a HardwareIdDataStoreImpl; other
     * HardwareIdSource2 implementations fail here.
     */
    suspend fun setHardwareId(
        hardwareId: HardwareId,
        source: HardwareIdSource,
    ) {
        (dataStore as HardwareIdDataStoreImpl).setHardwareId(hardwareId, source)
    }
}
