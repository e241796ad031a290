/*
 * Wraps one GATT service. It exposes the service UUID and a list, built once at construction, of
 * one ClientBleGattCharacteristic per characteristic, each sharing the same gatt client, logger,
 * mutex and connection provider.
 */
package app.core

import com.dorrarex.platform.components.bletags.core.connection.ConnectionDelegate
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic
import java.util.UUID

public data class ClientBleGattService(
    private val gatt: GattClient,
    private val service: GattServiceWrapper,
    private val logger: ConnectionDelegate,
    private val mutex: StateHolder4,
    private val connectionProvider: ConnectionProvider,
) {
    public val serviceUuid: UUID = service.bluetoothService.getUuid()
    public val serviceClients: ArrayList<ClientBleGattCharacteristic>

    init {
        val characteristics = service.characteristics()
        // Keeps the service's characteristic order; any element that is not a
        // BluetoothCharacteristic throws ClassCastException.
        serviceClients = characteristics.mapTo(ArrayList(characteristics.size)) { characteristic ->
            ClientBleGattCharacteristic(gatt, characteristic as BluetoothCharacteristic, logger, mutex, connectionProvider)
        }
    }
}
