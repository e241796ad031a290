/*
 * Captcha navigation target for hCaptcha that carries the site key.
 */
package app.core

internal data class HCaptchaNavAction(val siteKey: String) : CaptchaNav {
    override fun toString(): String = "HCaptchaNav(siteKey=$siteKey)"
}
