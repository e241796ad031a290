/*
 * Turns a confirm request into three store messages. It clears the old captcha error and starts
 * loading before submitting the captcha text for confirmation.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.ClearCaptchaError
import app.core.ConfirmCaptcha
import app.core.StartLoading
import app.core.Store

internal class CaptchaScreenConfirmAction(
    private val store: Store
) : (String) -> Unit {

    override fun invoke(captcha: String) {
        store.accept(ClearCaptchaError)
        store.accept(StartLoading())
        store.accept(ConfirmCaptcha(captcha))
    }
}
