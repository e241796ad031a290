/*
 * Bond-state event that pairs a BLE GATT connection status with the new connection state.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectionStatus
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

data class ConnectionStateChanged(
    val status: BleGattConnectionStatus,
    val newState: GattConnectionState,
) : BondStateEvent
