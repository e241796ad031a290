/*
 * A single shared one-string callback that ignores whatever value it receives.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal object CaptchaNoOpStringAction : (String) -> Unit {
    override fun invoke(p: String) {}
}
