package app.core

import kotlinx.coroutines.flow.Flow

/** The stored hardware id (repository side): its current value as a flow, and the write of a new one. */
interface HardwareIdSource {
    val hardwareId: Flow<HardwareId>

    suspend fun setHardwareId(
        hardwareId: HardwareId,
        source: com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource,
    )
}
