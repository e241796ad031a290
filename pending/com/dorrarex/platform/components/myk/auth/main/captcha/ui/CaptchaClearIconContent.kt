/*
 * Supplies the captcha field's trailing icon: a clear button that appears only while some text is
 * entered and, through CaptchaClearAction, reports an empty string as the new value.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class CaptchaClearIconContent(
    private val captcha: String,
    private val onCaptchaValueChanged: (String) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (captcha.isNotEmpty()) {
            IconButton(
                onClick = CaptchaClearAction(onCaptchaValueChanged),
                content = { KasperskyIcon(icon = KasperskyIcons.X) }
            )
        }
    }
}
