/*
 * Event that pairs a Bluetooth characteristic with a GATT operation status as a
 * CharacteristicEvent. Both properties are set once in the constructor. equals, hashCode and
 * toString are all built from that pair, so two instances with the same characteristic and status
 * compare equal.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus

public class CharacteristicWrite : CharacteristicEvent {
    public override val characteristic: BluetoothCharacteristic

    public val status: BleGattOperationStatus

    public constructor(characteristic: BluetoothCharacteristic, status: BleGattOperationStatus) {
        this.characteristic = characteristic
        this.status = status
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so an object of any other type is never equal even if it
        // also implements CharacteristicEvent.
        if (other == null || this::class != other::class) {
            return false
        }
        val CharacteristicWrite = other as CharacteristicWrite
        if (!(this.characteristic == CharacteristicWrite.characteristic)) {
            return false
        }
        if (this.status != CharacteristicWrite.status) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = this.characteristic.hashCode()
        // Standard 31-multiplier combination: a characteristic hash of 2 and a status hash of 5
        // give 31*2+5 = 67.
        result = 31 * result + this.status.hashCode()
        return result
    }

    public override fun toString(): String {
        return "CharacteristicWrite(characteristic=" + this.characteristic + ", status=" +
                this.status + ")"
    }
}
