/*
 * Requests a fresh captcha by telling the store, in this order, to start loading, clear the shown
 * error and renew the captcha.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.ClearCaptchaError
import app.core.RenewCaptcha
import app.core.StartLoading
import app.core.Store

internal class CaptchaScreenRenewAction(
    private val store: Store
) : () -> Unit {

    override fun invoke() {
        store.accept(StartLoading())
        store.accept(ClearCaptchaError)
        store.accept(RenewCaptcha)
    }
}
