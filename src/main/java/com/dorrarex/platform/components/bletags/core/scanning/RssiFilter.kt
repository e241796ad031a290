/*
 * Passes the RSSI of each scan result to the downstream collector, silently dropping results whose
 * data or RSSI is missing.
 */
package com.dorrarex.platform.components.bletags.core.scanning

import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanResult as ScanResultItem
import kotlinx.coroutines.flow.FlowCollector

internal class RssiFilter(private val downstream: FlowCollector<Int>) : FlowCollector<ScanResultItem> {
    override suspend fun emit(value: ScanResultItem) {
        val rssi = value.data?.rssi
        if (rssi != null) {
            downstream.emit(rssi)
        }
    }
}
