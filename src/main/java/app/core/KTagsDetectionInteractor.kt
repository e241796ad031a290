package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Background detection of tags by a system BLE scan: whether the scan runs, stopping it, and
 * reporting the places of connected tags.
 */
interface KTagsDetectionInteractor {
    val bluetoothEnabledState: MutableStateFlow<Boolean>

    /** The validated results of the scan, as they come. */
    val detectionsFlow: SharedFlow<ScanResultCandidate>

    /** The lost pets' tags among those this phone heard, as the servers recognize them. */
    val geoChannel: kotlinx.coroutines.channels.ReceiveChannel<LostKtagDetection> get() = kotlinx.coroutines.channels.Channel()

    fun stopKtagDetection()

    suspend fun trackConnectedKtags(addresses: Set<String>)
}
