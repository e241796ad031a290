/*
 * Ignores its String argument; QrCodeScreenLambda7 passes it as QrCodeScreen's first callback.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

internal object QrCodeScreenLambda7Part2 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
