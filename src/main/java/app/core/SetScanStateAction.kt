/*
 * Action carrying a new QR scan state; its text form reads SetScanState(...).
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeStore.ScanState

data class SetScanStateAction(val scanState: ScanState) : QrCodeAction {
    override fun toString(): String = "SetScanState(scanState=$scanState)"
}
