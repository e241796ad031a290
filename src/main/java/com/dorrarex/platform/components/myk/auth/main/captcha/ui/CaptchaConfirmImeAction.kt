/*
 * Handles the keyboard Done action for the captcha field. It forwards the captured captcha to
 * onConfirmClicked only if confirmEnabled was true when this object was built.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.foundation.text.KeyboardActionScope

internal class CaptchaConfirmImeAction(
    private val confirmEnabled: Boolean,
    private val onConfirmClicked: (String) -> Unit,
    private val captcha: String
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        if (confirmEnabled) {
            onConfirmClicked(captcha)
        }
    }
}
