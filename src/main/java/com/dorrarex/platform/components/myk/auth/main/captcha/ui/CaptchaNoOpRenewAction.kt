/*
 * A single shared no-argument callback for renewing, whose invocation does nothing.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal object CaptchaNoOpRenewAction : () -> Unit {
    override fun invoke() {
        /* Do nothing. */
    }
}
