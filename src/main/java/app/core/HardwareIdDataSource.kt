package app.core

import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource
import kotlinx.coroutines.flow.Flow

/** The data storage of the hardware id, its hashes and its source. */
interface HardwareIdDataSource {
    val hardwareId: Flow<HardwareId>

    val hardwareIdSource: Flow<HardwareIdSource>

    val hardwareMD5Hash: Flow<String>

    val hardwareSHA256Hash: Flow<String>

    suspend fun setHardwareId(hardwareId: HardwareId, hardwareIdSource: HardwareIdSource)
}
