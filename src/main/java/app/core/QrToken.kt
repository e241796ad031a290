/*
 * Serializable auto-login action that carries a QR code token.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class QrToken(
    val qrCodeToken: String,
) : AutoLoginAction2 {
    override fun toString(): String = "Qr(qrCodeToken=$qrCodeToken)"
}
