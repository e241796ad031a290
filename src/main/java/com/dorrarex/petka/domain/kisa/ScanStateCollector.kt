/*
 * Wraps each emitted Boolean in a PetkaScanState and passes it to trySendScanState, discarding any
 * thrown exception so collection continues.
 */
package com.dorrarex.petka.domain.kisa

import app.core.RssManager
import com.dorrarex.remote.linkedapp.PetkaScanState
import kotlinx.coroutines.flow.FlowCollector

class ScanStateCollector(
    private val rssManager: RssManager
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        sendScanState(value)
    }

    private suspend fun sendScanState(isScanning: Boolean) {
        runCatching { rssManager.trySendScanState(PetkaScanState(isScanning)) }
    }
}
