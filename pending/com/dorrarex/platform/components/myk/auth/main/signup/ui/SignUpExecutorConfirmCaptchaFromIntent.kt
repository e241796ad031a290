package com.dorrarex.platform.components.myk.auth.main.signup.ui

import app.core.CaptchaConfirmIntent
import app.core.CoroutineScope2
import app.core.DialogEvent3

private suspend fun MykSignUpExecutor.confirmCaptchaFromIntent(scope: CoroutineScope2, intent: DialogEvent3) {
    // Any other event type throws here; the cast exposes token.
    intent as CaptchaConfirmIntent
    onConfirmHCaptcha(captchaToken = intent.token)
}
