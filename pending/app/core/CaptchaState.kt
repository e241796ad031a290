/*
 * Holds a captcha component as a QrCodeRouteContract. Equality, hash code and text form all come
 * from that component alone, so two states wrapping equal components are equal.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.captcha.component.DefaultCaptchaComponent

class CaptchaState(component: DefaultCaptchaComponent) : QrCodeRouteContract {
    val component: CaptchaComponent = component

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaState) return false
        return component == other.component
    }

    override fun hashCode(): Int = component.hashCode()

    override fun toString(): String = "Captcha(component=$component)"
}
