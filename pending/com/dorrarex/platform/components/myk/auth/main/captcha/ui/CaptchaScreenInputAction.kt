/*
 * Filters and normalises typed captcha text before the store sees it. Accepted values are
 * upper-cased, and any shown error is cleared.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.ClearCaptchaError
import app.core.NewCaptchaInput
import app.core.Store

internal class CaptchaScreenInputAction(
    private val store: Store
) : (String) -> Unit {

    override fun invoke(captchaValue: String) {
        // Input longer than captchaLengthRange.last is dropped without any message, so the store
        // keeps its previous value and no error is cleared.
        if (captchaValue.length <= captchaLengthRange.last) {
            val uppercaseValue = captchaValue.uppercase()
            store.accept(NewCaptchaInput(uppercaseValue))
            store.accept(ClearCaptchaError)
        }
    }
}
