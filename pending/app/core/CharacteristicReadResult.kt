/*
 * Event value for a completed characteristic read, carrying the characteristic, the bytes read and
 * the operation status, with equality and hashing over all three.
 */
package app.core

import java.util.Arrays
import no.nordicsemi.android.common.core.DataByteArray
import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus

class CharacteristicReadResult(
    val characteristic: GattCharacteristic,
    val value: DataByteArray,
    val status: BleGattOperationStatus
) : CharacteristicEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CharacteristicReadResult) return false

        if (characteristic != other.characteristic) return false
        if (value != other.value) return false

        return status == other.status
    }

    override fun hashCode(): Int {
        var result = characteristic.hashCode()
        // Hashes the contents of the underlying byte array, so payload arrays holding the same
        // bytes contribute the same hash.
        result = 31 * result + Arrays.hashCode(value.value)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "CharacteristicRead(characteristic=$characteristic, value=$value, status=$status)"
    }
}
