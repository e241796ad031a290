package app.core

import android.bluetooth.le.ScanResult
import android.os.SystemClock

/**
 * A scan result with the times it was received: wall clock ([systemTimeMillis], also its
 * [timestamp]) and time since boot ([deviceTimeMillis]) for the age of later reports.
 */
class ScanResultHolder(override val scanResult: ScanResult) : ScanResultCandidate {
    val systemTimeMillis: Long = System.currentTimeMillis()
    val deviceTimeMillis: Long = SystemClock.elapsedRealtime()
    val timestamp: Long get() = systemTimeMillis

    override fun toString(): String = "ScanResultHolder(${scanResult.device.address}, rssi=${scanResult.rssi})"
}
