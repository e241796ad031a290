/*
 * A single auth-screen action that stands for the QR code destination.
 */
package app.core

data object QrCodeNavDestination : AuthScreenAction {
    /**
     * Replaces the data object's default text, which would be "QrCodeNavDestination".
     */
    override fun toString(): String = "QrCodeNav"
}
