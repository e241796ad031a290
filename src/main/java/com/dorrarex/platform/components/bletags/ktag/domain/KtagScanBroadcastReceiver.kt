/*
 * Turns Bluetooth LE scan-result broadcasts into items on a process-wide shared flow. Each
 * Intent's scan-result list is read, and every ScanResult is wrapped in a ScanResultHolder. The
 * holders are then emitted one by one to scanResultChannel, and consumers collect the read-only
 * scanResultFlow view.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.ScanResultCandidate
import app.core.ScanResultHolder
import app.core.ScanResultsExtras
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class KtagScanBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * With no replay, results emitted while nobody collects are lost; the unbounded extra
         * buffer keeps tryEmit from failing for slow collectors.
         */
        val scanResultChannel: MutableSharedFlow<ScanResultCandidate> =
            MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE)
        val scanResultFlow: SharedFlow<ScanResultCandidate> = scanResultChannel.asSharedFlow()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val rawScanResults = ArrayList<ScanResultCandidate>()

        // A missing extra becomes an empty list through orEmpty, so nothing is emitted.
        val scanResults = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ScanResultsExtras.getScanResults(intent)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<ScanResult>(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
        }).orEmpty()

        for (rawScanResult in scanResults) {
            rawScanResults.add(
                ScanResultHolder(rawScanResult)
            )
        }

        for (rawScanResult in rawScanResults) {
            scanResultChannel.tryEmit(rawScanResult)
        }
    }
}
