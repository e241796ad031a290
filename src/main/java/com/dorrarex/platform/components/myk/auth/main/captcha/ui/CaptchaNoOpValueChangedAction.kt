/*
 * A single shared value-change callback that ignores every string passed to it.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal object CaptchaNoOpValueChangedAction : (String) -> Unit {
    override fun invoke(p1: String) {
        /* Do nothing. */
    }
}
