package app.core

import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource

/** Works out which hardware id to keep, given the stored one and its source. */
interface HardwareIdCalculatorInput {
    suspend fun calculateHardwareId(
        currentHardwareId: String,
        currentSource: HardwareIdSource
    ): Pair<String, HardwareIdSource>
}
