package app.core

import com.dorrarex.platform.wrappers.myk.core.models.CaptchaServiceTypeNative

/**
 * Captcha service config
 *
 * @property type type of a captcha service.
 * @property hCaptchaSiteKey key for the hCaptcha service.
 */
data class CaptchaServiceNative(
    val type: CaptchaServiceTypeNative,
    val hCaptchaSiteKey: String?
)
