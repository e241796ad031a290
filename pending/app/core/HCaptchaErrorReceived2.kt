/*
 * Captcha event that carries the error reported by the hCaptcha SDK.
 */
package app.core

import com.hcaptcha.sdk.HCaptchaError

data class HCaptchaErrorReceived(val hCaptchaError: HCaptchaError) : CaptchaEvent
