/*
 * Carries an RSSI reading and its GATT operation status as a BondStateEvent.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus

data class ReadRemoteRssi(val rssi: Int, val status: BleGattOperationStatus) : BondStateEvent
