/*
 * Sends GoBack to the store on each call, exactly as CaptchaScreenDismissAction does.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.GoBack
import app.core.Store

internal class CaptchaScreenGoBackAction(
    private val store: Store
) : () -> Unit {

    override fun invoke() {
        store.accept(GoBack)
    }
}
