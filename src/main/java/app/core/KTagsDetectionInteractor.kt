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

    fun stopKtagDetection()

    suspend fun trackConnectedKtags(addresses: Set<String>)
}
