/*
 * Wraps a SignUpComponent as a QrCodeRouteContract, typed as AuthComponent. Equality and hashing
 * delegate to that component, and toString labels it SignUp.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.signup.component.SignUpComponent

class SignUpConfig(component: SignUpComponent) : QrCodeRouteContract {
    val component: AuthComponent = component

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpConfig) return false
        return component == other.component
    }

    override fun hashCode(): Int = component.hashCode()

    override fun toString(): String = "SignUp(component=$component)"
}
