/*
 * A serializable captcha configuration carrying only a site key, printed under the HCaptcha label.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
internal data class HCaptchaConfig2(
    val siteKey: String
) : CaptchaConfig {
    override fun toString(): String {
        return "HCaptcha(siteKey=$siteKey)"
    }
}
