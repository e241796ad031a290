/*
 * Reliable write result holding one BLE GATT operation status; two instances are equal, and hash
 * alike, exactly when their statuses are equal, as with a one-field data class.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus

internal class ReliableWriteCompleted(val status: BleGattOperationStatus): ReliableWriteResult {
    override fun toString(): String {
        return "ReliableWriteCompleted(status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReliableWriteCompleted) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }
}
