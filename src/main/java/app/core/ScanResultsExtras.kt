package app.core

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Intent

/**
 * The scan results a PendingIntent scan delivers, read with the typed getter of API 33.
 */
object ScanResultsExtras {
    fun getScanResults(intent: Intent): ArrayList<ScanResult>? =
        intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, ScanResult::class.java)
}
