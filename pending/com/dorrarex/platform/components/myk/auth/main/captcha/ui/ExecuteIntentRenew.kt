/*
 * Adapts a renew intent into a suspend block that asks the executor for a fresh captcha.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import kotlinx.coroutines.CoroutineScope

internal class ExecuteIntentRenew(
    private val executor: CaptchaExecutor
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with (scope) {
        executor.renewCaptcha()
    }
}
