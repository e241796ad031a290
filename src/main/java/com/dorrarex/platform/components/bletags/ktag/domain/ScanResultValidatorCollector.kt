/*
 * Forwards a scan result only when its tag service data carries the advertising device's own MAC
 * followed by exactly 14 bytes, so a valid payload is 20 bytes. Results with no scan record or no
 * entry for the tag service UUID are dropped without a log, and mismatches are logged as warnings
 * and dropped.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import android.os.ParcelUuid
import app.core.BleUuids
import kotlinx.coroutines.flow.FlowCollector
import app.core.Logger2
import app.core.ScanResultCandidate
import app.core.ScanResultHolder
import app.core.toHex

private const val TAG = "[Ktag]"

/**
 * Service data layout:
 * 6 byte - ble mac address
 * 14 byte - ad hash part
 *
 */

internal class ScanResultValidatorCollector(
    private val delegate: FlowCollector<ScanResultCandidate>,
    private val detectionInteractor: KtagDetectionInteractorImpl) : FlowCollector<ScanResultCandidate> {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ScanResultCandidate) {
        val scanResult = (value as ScanResultHolder).scanResult
        val serviceData = scanResult.scanRecord?.serviceData ?: return
        val data = serviceData[ParcelUuid(BleUuids.KTAG_SERVICE_UUID)] ?: return
        val macPart = data.take(6).toByteArray()
        val adHashPart = data.drop(6).toByteArray()
        val address = scanResult.device.address
        // The colons are stripped from the address string and the rest is parsed as hex. For
        // example, AA:BB:CC:DD:EE:FF becomes six bytes, which are compared in order with the first
        // six bytes of the payload.
        if (!address.replace(":", "").hexToByteArray(HexFormat.UpperCase).contentEquals(macPart)) {
            Logger2.w(TAG, "KtagScanResultValidator.validate() invalid mac address in adv packet")
        } else if (adHashPart.size != 14) {
            Logger2.w(TAG, "KtagScanResultValidator.validate() invalid adHashPart: ${adHashPart.toHex()} (must be 14b")
        } else {
            Logger2.d(TAG, "KtagScanResultValidator.validate() ${scanResult.device.address} Adv ok. RSSI = ${scanResult.rssi}")
            delegate.emit(value)
        }
    }
}
