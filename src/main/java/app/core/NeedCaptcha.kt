/*
 * An auth state listing captcha services. services returns the same list as captchaServices.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService

data class NeedCaptcha(val captchaServices: List<CaptchaService>) : AuthState2 {
    val services: List<CaptchaService> get() = captchaServices
}
