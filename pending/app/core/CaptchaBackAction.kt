/*
 * Wraps a CaptchaBackReason as a CaptchaScreenResult whose string form is Back(reason=…).
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason

data class CaptchaBackAction(val reason: CaptchaBackReason) : CaptchaScreenResult {

    override fun toString(): String = "Back(reason=$reason)"
}
