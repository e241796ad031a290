/*
 * Wraps a captcha component as a screen config; equality and hash code depend only on that
 * component, so configs holding equal components compare equal.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.captcha.component.DefaultCaptchaComponent

class CaptchaScreenConfig(
    component: DefaultCaptchaComponent,
) : CaptchaComponentHolder {
    val component: CaptchaComponent = component

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptchaScreenConfig) return false
        return component == other.component
    }

    override fun hashCode(): Int = component.hashCode()

    override fun toString(): String = "Captcha(component=$component)"
}
