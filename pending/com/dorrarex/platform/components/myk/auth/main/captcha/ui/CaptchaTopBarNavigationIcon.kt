/*
 * Draws the top bar's back-arrow button. A tap runs CaptchaBackAction, which calls the
 * onBackClicked callback given at construction.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class CaptchaTopBarNavigationIcon(
    private val onBackClicked: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(
            onClick = CaptchaBackAction(onBackClicked),
            content = { KasperskyIcon(icon = KasperskyIcons.ArrowBack) }
        )
    }
}
