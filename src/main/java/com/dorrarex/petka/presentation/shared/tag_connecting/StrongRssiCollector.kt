package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.ScanResultCandidate
import app.core.ScanResultHolder
import kotlinx.coroutines.flow.FlowCollector

// Passes on only scan results whose signal is stronger than -60 dBm
class StrongRssiCollector(
    val downstream: FlowCollector<ScanResultCandidate>
) : FlowCollector<ScanResultCandidate> {
    override suspend fun emit(value: ScanResultCandidate) {
        // Values must be ScanResultHolder or the cast throws. -60 itself is dropped, -59 passes.
        if ((value as ScanResultHolder).scanResult.rssi > -60) {
            downstream.emit(value)
        }
    }
}
