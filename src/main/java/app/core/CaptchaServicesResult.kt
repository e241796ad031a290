package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService

/** The captcha services a session offers, or why there are none. */
sealed interface CaptchaServicesResult {
    data class CaptchaServicesSuccess(val captchaServices: List<CaptchaService>) : CaptchaServicesResult

    data class CaptchaServicesError(val code: Int) : CaptchaServicesResult
}
