package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.CoroutineScope2

/**
 * Intent handler that asks the executor for a fresh captcha; it needs no input.
 */
internal class ExecuteIntentRenew(
    private val executor: CaptchaExecutor
) : suspend CoroutineScope2.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope2): Unit = with (scope) {
        executor.renewCaptcha()
    }
}
