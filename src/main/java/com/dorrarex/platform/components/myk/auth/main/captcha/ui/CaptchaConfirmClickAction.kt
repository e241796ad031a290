/*
 * Sends the captcha text captured at construction to onConfirmClicked. An instance built earlier
 * therefore sends that earlier value.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal class CaptchaConfirmClickAction(
    private val onConfirmClicked: (String) -> Unit,
    private val captcha: String
) : () -> Unit {

    override fun invoke() {
        onConfirmClicked(captcha)
    }
}
