/*
 * Signal that carries a QR code token, printed as Qr(...) by toString.
 */
package app.core

data class QrCodeAction2(val qrCodeToken: String) : SignalMarker {
    override fun toString(): String = "Qr(qrCodeToken=$qrCodeToken)"
}
