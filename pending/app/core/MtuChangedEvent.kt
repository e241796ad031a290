/*
 * Carries an MTU value and a BLE operation status as a value object. Equality compares both
 * fields, the hash is mtu*31 plus the status hash, and toString labels the object MtuChanged.
 */
package app.core

import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus

class MtuChangedEvent(
	val mtu: Int,
	val status: BleGattOperationStatus
) : BondStateEvent {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MtuChangedEvent) return false
		if (mtu != other.mtu) {
			return false
		}
		if (status != other.status) {
			return false
		}
		
		return true
	}
	override fun hashCode(): Int {
		
		var result = mtu.hashCode()
		result = result * 31 + status.hashCode()
		return result
	}
	override fun toString(): String {
		return "MtuChanged(mtu=" + mtu + ", status=" + status + ")"
	}
}
