/*
 * Passes the token from a captcha confirmation dialog event on to onConfirmHCaptcha.
 */
package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.CaptchaConfirmIntent
import kotlinx.coroutines.CoroutineScope
import app.core.DialogEvent3

private suspend fun MykSignUpExecutor.confirmCaptchaFromIntent(scope: CoroutineScope, intent: DialogEvent3) {
    // Any other event type throws ClassCastException here.
    intent as CaptchaConfirmIntent
    onConfirmHCaptcha(captchaToken = intent.token)
}
