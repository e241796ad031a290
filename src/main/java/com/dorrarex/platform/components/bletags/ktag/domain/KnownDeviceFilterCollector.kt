/*
 * Passes on only those scan results whose device address is a key in the interactor's knownDevices
 * map, and drops the rest without logging.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import kotlinx.coroutines.flow.FlowCollector
import app.core.ScanResultCandidate
import app.core.ScanResultHolder

internal class KnownDeviceFilterCollector(
    private val delegate: FlowCollector<ScanResultCandidate>,
    private val processor: KtagInteractorImpl) : FlowCollector<ScanResultCandidate> {

    override suspend fun emit(value: ScanResultCandidate) {
        // The candidate must be a ScanResultHolder, or the cast throws.
        if (processor.knownDevices.containsKey((value as ScanResultHolder).scanResult.device.address)) {
            delegate.emit(value)
        }
    }
}
