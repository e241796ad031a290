package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.ScanResultCandidate
import kotlin.jvm.internal.Ref

// Stores this candidate when none is stored yet or when its signal is stronger.
fun ScanResultCandidate.keepIfBest(bestScanResult: Ref.ObjectRef<ScanResultCandidate?>) {
    // Equal RSSI keeps the earlier candidate: -60 replaces -70, but a second -60 does not.
    val isStronger = bestScanResult.element?.let { scanResult.rssi > it.scanResult.rssi }
    if (bestScanResult.element == null || isStronger == true) {
        bestScanResult.element = this
    }
}
