/*
 * Calls the supplied back callback once on each invocation and adds no logic of its own.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

internal class CaptchaBackAction(
    private val onBackClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBackClicked()
    }
}
