/*
 * Passes each new field value unchanged to onCaptchaValueChanged; the body uses it as the text
 * field's change handler.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal class CaptchaValueForwardAction(
    private val onCaptchaValueChanged: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onCaptchaValueChanged(newValue)
    }
}
