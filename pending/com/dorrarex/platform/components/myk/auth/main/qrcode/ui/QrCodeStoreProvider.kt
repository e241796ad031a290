/*
 * Wraps a QrConnectIntentHandler as a no-argument function that returns that same executor
 * instance on every call.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.ui

import app.core.QrConnectIntentHandler
import app.core.StoreExecutor

private class QrCodeStoreProvider(
    private val qrCodeExecutor: QrConnectIntentHandler
) : Function0<StoreExecutor> {

    override fun invoke(): StoreExecutor {
        return qrCodeExecutor
    }
}
