/*
 * Navigation event carrying a captcha back reason, printed as BackNav(reason=...).
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason

data class BackNavigation2(val reason: CaptchaBackReason) : NavigationEvent {
    override fun toString(): String = "BackNav(reason=$reason)"
}
