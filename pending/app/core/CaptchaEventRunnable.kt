/*
 * Forwards captcha lifecycle events to the onResult callback of the CaptchaController, picking the
 * event from action. When config.hideDialog is set, the loaded event also runs resetAndExecute on
 * the value held in helperState. If nothing is held there, it reports INTERNAL_ERROR instead.
 */
package app.core

import com.hcaptcha.sdk.HCaptchaError
import com.hcaptcha.sdk.HCaptchaEvent

class CaptchaEventRunnable(val owner: CaptchaHandler, val action: Int): Runnable {
    override fun run() {
        val owner = owner as CaptchaController
        // 0 reports the opened event, any other value the loaded event
        when (action) {
            0 -> {
                owner.onResult.invoke(HCaptchaEventMessage(HCaptchaEvent.Opened))
            }
            else -> {
                owner.onResult.invoke(HCaptchaEventMessage(HCaptchaEvent.Loaded))
                if (owner.config.hideDialog) {
                    val captchaView: com.hcaptcha.sdk.c? = owner.helperState.value
                    // Unit makes the let branch non-null, so the elvis error branch runs only when
                    // helperState holds nothing.
                    captchaView?.let {
                        captchaView.c.loadUrl("javascript:resetAndExecute();")
                        Unit
                    } ?: owner.onResult.invoke(
                        HCaptchaErrorMessage(
                            HCaptchaError.INTERNAL_ERROR
                        )
                    )
                }
            }
        }
    }
}
