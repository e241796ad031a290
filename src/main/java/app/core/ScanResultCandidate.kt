package app.core

import android.bluetooth.le.ScanResult

/**
 * A BLE scan result on its way through the tag detection: the system's result as received.
 */
interface ScanResultCandidate {
    val scanResult: ScanResult
}
