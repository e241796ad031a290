/*
 * Hands the token from an HCaptchaSuccess event to onConfirmHCaptcha.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import app.core.AuthEvent
import app.core.HCaptchaSuccess

internal suspend fun MykSignInExecutor.confirmHCaptchaIntent(intent: AuthEvent) {
    // Any other AuthEvent throws ClassCastException.
    val intent = intent as HCaptchaSuccess
    onConfirmHCaptcha(intent.token)
}
