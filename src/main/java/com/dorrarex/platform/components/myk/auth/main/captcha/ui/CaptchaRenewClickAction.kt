/*
 * Calls the supplied renew callback on each invocation; the body uses it as the refresh button's
 * click handler.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal class CaptchaRenewClickAction(
    private val onRenewClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onRenewClicked()
    }
}
