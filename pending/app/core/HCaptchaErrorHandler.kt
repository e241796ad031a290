/*
 * Turns an hCaptcha exception into either a retry or a reported failure. If helperState holds a
 * value whose a.retryPredicate accepts the exception, the resetAndExecute script is loaded through
 * its c. If the value is null or the predicate refuses, onResult receives an HCaptchaFailure.
 */
package app.core

import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaException

class HCaptchaErrorHandler(
    val config: HCaptchaConfig,
    val onResult: (HCaptchaFailure) -> Unit,
    helperState: ComposeState<*>,
) : CaptchaHandler {
    val helperState: ObservableState<*> = helperState

    fun handleException(exception: HCaptchaException) {
        (helperState.value as com.hcaptcha.sdk.c?)
            ?.takeIf { it.a.retryPredicate.shouldRetry(it.a, exception) }
            ?.also {
                val javaScript = "javascript:resetAndExecute();"

                it.c.loadUrl(javaScript)
            }
            ?: run {
                val hCaptchaError = exception.getHCaptchaError()
                val failure = HCaptchaFailure(hCaptchaError)

                onResult(failure)
            }
    }
}
