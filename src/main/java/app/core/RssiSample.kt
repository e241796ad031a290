package app.core

import com.dorrarex.platform.components.bletags.localsearch.api.domain.RssiSource

/**
 * One reading of a tag's signal strength: where it came from, the RSSI in dBm and when it was taken
 * (wall clock, milliseconds).
 */
data class RssiSample(
    val source: RssiSource,
    val rssi: Int,
    val timeMillis: Long,
) {
    val timestamp: Long get() = timeMillis
}
