/*
 * Wraps a DefaultAgreementComponent as a CaptchaComponentHolder. Equality and hashing delegate to
 * the held component, and toString labels it Agreement.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent

class AgreementConfig(component: DefaultAgreementComponent) : CaptchaComponentHolder {
    /**
     * Held under the AuthComponent type rather than the constructor's narrower type.
     */
    val component: AuthComponent = component

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementConfig) return false
        return component == other.component
    }

    override fun hashCode(): Int = component.hashCode()

    override fun toString(): String = "Agreement(component=$component)"
}
