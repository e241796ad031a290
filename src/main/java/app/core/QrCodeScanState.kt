/*
 * Value type that pairs the store's scan state with a flag for a mocked camera. Equality and hash
 * cover both fields, and toString prints as State.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeStore

class QrCodeScanState(val scanState: QrCodeStore.ScanState, val cameraMocked: Boolean) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is QrCodeScanState) return false
		if (scanState != other.scanState) return false
		if (cameraMocked != other.cameraMocked) return false
		return true
	}

	override fun hashCode(): Int {
		var result = scanState.hashCode()
		result = 31 * result + cameraMocked.hashCode()
		return result
	}

	override fun toString(): String {
		return "State(scanState=$scanState, cameraMocked=$cameraMocked)"
	}
}
