/*
 * Sends GoBack to the store each time the captcha screen is dismissed; it holds no state of its
 * own.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.GoBack
import app.core.Store

internal class CaptchaScreenDismissAction(
    private val store: Store
) : () -> Unit {

    override fun invoke() {
        store.accept(GoBack)
    }
}
