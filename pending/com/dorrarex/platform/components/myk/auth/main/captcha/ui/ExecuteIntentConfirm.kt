/*
 * Adapts a confirm intent into a suspend block run in a coroutine scope, which forwards the
 * intent's text to the executor's captcha confirmation.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.CaptchaInput
import app.core.ConfirmCaptcha
import kotlinx.coroutines.CoroutineScope

internal class ExecuteIntentConfirm(
    private val executor: CaptchaExecutor,
    private val intent: CaptchaInput
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with (scope) {
        // The intent must be a ConfirmCaptcha, or the cast throws ClassCastException.
        executor.onConfirmCaptcha((intent as ConfirmCaptcha).text)
    }
}
