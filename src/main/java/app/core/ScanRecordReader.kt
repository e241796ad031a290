package app.core

import android.bluetooth.le.ScanResult
import android.os.ParcelUuid

/**
 * The tag's advertised record: the service data of the tag service after the 6 bytes of the MAC
 * address, that is the 14-byte hash the tracker knows the tag by.
 */
object ScanRecordReader {
    fun readAdvRecord(scanResult: ScanResult): ByteArray? {
        val data = scanResult.scanRecord?.serviceData?.get(ParcelUuid(BleUuids.KTAG_SERVICE_UUID)) ?: return null
        return if (data.size > 6) data.copyOfRange(6, data.size) else null
    }
}
