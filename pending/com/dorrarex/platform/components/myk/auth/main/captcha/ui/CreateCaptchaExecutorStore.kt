/*
 * Defers store creation: each invocation passes the captured captcha arguments to the factory and
 * returns the executor it builds.
 */
package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.AutoLoginStore
import app.core.CaptchaArgs

internal class CreateCaptchaExecutorStore(
    private val executorFactory: (CaptchaArgs) -> CaptchaExecutor,
    private val args: CaptchaArgs
) : () -> AutoLoginStore {
    override fun invoke(): AutoLoginStore {
        return executorFactory(args)
    }
}
