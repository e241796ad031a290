/*
 * Clears the captcha field by reporting an empty string to the value-change callback on each call.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal class CaptchaClearAction(
    private val onCaptchaValueChanged: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCaptchaValueChanged("")
    }
}
