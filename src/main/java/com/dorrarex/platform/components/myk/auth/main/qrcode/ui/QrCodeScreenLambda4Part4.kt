/*
 * No-argument callback that does nothing; QrCodeScreenLambda4 passes it third to QrCodeScreen.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

internal object QrCodeScreenLambda4Part4 : Function0<Unit> {
    override fun invoke() {
    }
}
