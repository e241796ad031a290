/*
 * Authentication event that carries the error object reported by the hCaptcha SDK.
 */
package app.core

import com.hcaptcha.sdk.HCaptchaError

internal data class HCaptchaErrorReceived(
    val hCaptchaError: HCaptchaError,
) : AuthEvent
