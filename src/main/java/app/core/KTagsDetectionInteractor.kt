package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Background detection of tags by a system BLE scan: whether the scan runs, stopping it, and
 * reporting the places of connected tags.
 */
interface KTagsDetectionInteractor {
    val bluetoothEnabledState: MutableStateFlow<Boolean>

    fun stopKtagDetection()

    suspend fun trackConnectedKtags(addresses: Set<String>)
}
