/*
 * Wraps a call to InnerCaptchaScreen as a composable function object. It holds every argument as a
 * field, so the whole call can be handed around and later invoked with no parameters.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.CaptchaState

/**
 * Each constructor value goes unchanged to the InnerCaptchaScreen parameter of the same name.
 * Nothing is derived, checked or defaulted here, so changing a value means building a new wrapper.
 */
internal class CaptchaInnerScreenWrapper(private val modifier: Modifier, private val state: CaptchaState, private val captcha: String, private val showDownloadError: Boolean, private val isCaptchaError: Boolean, private val captchaErrorText: String, private val onCaptchaValueChanged: (String) -> Unit, private val onRenewClicked: () -> Unit, private val onBackClicked: () -> Unit, private val onConfirmClicked: (String) -> Unit, private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable override fun invoke() {
        InnerCaptchaScreen(modifier = modifier, state = state, captcha = captcha, showDownloadError = showDownloadError, isCaptchaError = isCaptchaError, captchaErrorText = captchaErrorText, onCaptchaValueChanged = onCaptchaValueChanged, onRenewClicked = onRenewClicked, onBackClicked = onBackClicked, onConfirmClicked = onConfirmClicked, content = content)
    }
}
