/*
 * Turns each Android GATT client callback into a typed event and sends it into one
 * BleEventChannel, so a consumer reads connection, read, write, notification, MTU, PHY, RSSI and
 * service events as one stream through scope. Platform objects are wrapped in
 * BluetoothCharacteristic, DescriptorWrapper or GattServiceWrapper, and integer codes are mapped
 * with toOperationStatus, toPhy or enum lookups before sending. Overloads that receive a value
 * array wrap it in DataByteArray. The nullable overloads without one take the value from the
 * wrapper and return without sending when the characteristic or descriptor is null.
 */
package app.core

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import no.nordicsemi.android.common.core.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectionStatus
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

/**
 * Keeps no state of its own: capacity and mutexWrapper go straight to the BleEventChannel, and
 * every override ends in a send on it.
 */
internal class BleGattCallback(
    capacity: Int,
    mutexWrapper: StateHolder4
) : BluetoothGattCallback() {

    /**
     * The only sink for every callback below, so events arrive in the order the callbacks run.
     */
    private val events: BleEventChannel = BleEventChannel(
        capacity,
        mutexWrapper,
    )

    /**
     * The cast runs once at construction and throws ClassCastException if the channel's stream is
     * not an EventStream.
     */
    internal val scope: EventStream = events.stream as EventStream

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // The value comes from the parameter, not from the characteristic object.
        val bleCharacteristic = BluetoothCharacteristic(characteristic)
        events.send(
            CharacteristicChangedEvent(
                characteristic = bleCharacteristic,
                value = DataByteArray(value),
            )
        )
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        // A null characteristic ends the callback here, so no event is sent for it.
        val bleCharacteristic = characteristic?.let {
            BluetoothCharacteristic(characteristic = it)
        } ?: return
        // This overload has no value parameter, so the payload is read from the wrapped
        // characteristic.
        val event = CharacteristicChangedEvent(
            characteristic = bleCharacteristic,
            value = bleCharacteristic.value,
        )
        events.send(event)
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        val bleCharacteristic = BluetoothCharacteristic(characteristic)

        events.send(
            CharacteristicReadResult(
                characteristic = bleCharacteristic,
                data = DataByteArray(value),
                status = status.toOperationStatus()
            )
        )
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // A null characteristic returns early and drops the read result.
        val bleCharacteristic = characteristic?.let {
            BluetoothCharacteristic(characteristic = it)
        } ?: return

        val result = CharacteristicReadResult(
            characteristic = bleCharacteristic,
            data = bleCharacteristic.value,
            status = status.toOperationStatus()
        )

        events.send(result)
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // As above, the write result is dropped when the characteristic is null.
        val bleCharacteristic = characteristic?.let {
            BluetoothCharacteristic(characteristic = it)
        } ?: return

        val result = CharacteristicWrite(
            characteristic = bleCharacteristic,
            status = status.toOperationStatus()
        )

        events.send(result)
    }

    override fun onConnectionStateChange(
        gatt: BluetoothGatt?,
        status: Int,
        newState: Int
    ) {
        // An unrecognised status code becomes UNKNOWN instead of failing.
        val connectionStatus =
            BleGattConnectionStatus.values().firstOrNull { it.value == status }
                ?: BleGattConnectionStatus.UNKNOWN
        // An unmapped newState throws IllegalStateException from the callback, so no connection
        // event is sent for it.
        val connectionState = GattConnectionState.values().firstOrNull { it.value == newState }
            ?: error("Cannot create GattConnectionState for value: $newState")
        events.send(ConnectionStateChange(connectionState, connectionStatus))
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
        value: ByteArray
    ) {
        val event = DescriptorReadEvent(
            descriptor = DescriptorWrapper(descriptor),
            data = DataByteArray(value),
            status = status.toOperationStatus(),
        )
        events.send(event)
    }

    override fun onDescriptorRead(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        // A null descriptor drops the event, and the value comes from the wrapper.
        val wrapper = descriptor?.let {
            DescriptorWrapper(descriptor = it)
        } ?: return

        val event = DescriptorReadEvent(
            descriptor = wrapper,
            data = wrapper.value,
            status = status.toOperationStatus(),
        )
        events.send(event)
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        // The write event is dropped when the descriptor is null.
        val wrapper = descriptor?.let {
            DescriptorWrapper(descriptor = it)
        } ?: return

        val event = DescriptorWriteEvent(
            descriptor = wrapper,
            status = status.toOperationStatus(),
        )
        events.send(event)
    }

    /**
     * The MTU is passed on unchanged; only the status is mapped.
     */
    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        val event = MtuChangedEvent(
            mtu = mtu,
            status = status.toOperationStatus()
        )
        events.send(event)
    }

    override fun onPhyRead(
        gatt: BluetoothGatt?,
        txPhy: Int,
        rxPhy: Int,
        status: Int
    ) {
        // Both directions go through toPhy, and the status is mapped separately.
        val event = PhyReadEvent(
            txPhy = txPhy.toPhy(),
            rxPhy = rxPhy.toPhy(),
            status = status.toOperationStatus()
        )
        events.send(event)
    }

    override fun onPhyUpdate(
        gatt: BluetoothGatt?,
        txPhy: Int,
        rxPhy: Int,
        status: Int
    ) {
        val event = PhyUpdate(
            txPhy = txPhy.toPhy(),
            rxPhy = rxPhy.toPhy(),
            status = status.toOperationStatus(),
        )
        events.send(event)
    }

    override fun onReadRemoteRssi(
        gatt: BluetoothGatt?,
        rssi: Int,
        status: Int
    ) {
        events.send(ReadRemoteRssiResult(rssi = rssi, status = status.toOperationStatus()))
    }

    override fun onReliableWriteCompleted(gatt: BluetoothGatt?, status: Int) {
        val event = ReliableWriteCompleted(
            status = status.toOperationStatus()
        )
        events.send(event)
    }

    override fun onServiceChanged(
        gatt: BluetoothGatt
    ) {
        // The event carries no payload, and gatt is not read.
        events.send(ServiceChangedEvent())
    }

    override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int
    ) {
        // Takes a snapshot of gatt.services when the callback runs; the list is sent whatever the
        // status says.
        val discoveredServices = gatt.services.map { GattServiceWrapper(it) }
        val servicesDiscoveredEvent = ServicesDiscoveredEvent(
            characteristics = discoveredServices,
            status = status.toOperationStatus()
        )
        events.send(servicesDiscoveredEvent)
    }
}
