package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService

/** hCaptcha, with the site key the account server gave. */
data class HCaptchaService(val siteKey: String) : CaptchaService {
    val config: String get() = siteKey
}
