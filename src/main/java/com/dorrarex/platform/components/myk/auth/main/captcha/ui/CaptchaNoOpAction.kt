/*
 * A single shared no-argument callback whose invocation does nothing at all.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal object CaptchaNoOpAction : () -> Unit {
    override fun invoke() {}
}
