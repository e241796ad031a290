package app.core

import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanFilter

/**
 * A Nordic scan filter that passes only the device with this MAC address.
 */
fun MacScanFilter(mac: String): BleScanFilter = BleScanFilter(deviceAddress = mac)
