/*
 * Ignores the HMS Scan Kit RemoteView it receives; QrCodeScreenLambda6 passes it as QrCodeScreen's
 * second callback.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import com.huawei.hms.hmsscankit.RemoteView

internal object QrCodeScreenLambda6Part3 : Function1<RemoteView, Unit> {
    override fun invoke(it: RemoteView) {
    }
}
