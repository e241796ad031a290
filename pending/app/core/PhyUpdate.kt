/*
 * Bond-state event reporting the transmit PHY, the receive PHY and the operation status. Equality
 * compares all three fields.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus
import no.nordicsemi.android.kotlin.ble.core.data.BleGattPhy

public class PhyUpdate(
    val txPhy: BleGattPhy,
    val rxPhy: BleGattPhy,
    val status: BleGattOperationStatus
) : BondStateEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhyUpdate) return false

        if (txPhy != other.txPhy) return false
        if (rxPhy != other.rxPhy) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the fields in declaration order with factor 31, so swapping txPhy and
        // rxPhy usually gives a different hash.
        var result = txPhy.hashCode()
        result = 31 * result + rxPhy.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhyUpdate(txPhy=$txPhy, rxPhy=$rxPhy, status=$status)"
    }
}
