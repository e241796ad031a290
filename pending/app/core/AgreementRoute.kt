/*
 * Wraps a DefaultAgreementComponent as an AgreementComponent2 route and exposes it through the
 * AgreementComponent type; equality and hashing depend only on that component, so two routes over
 * one component are equal.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent

class AgreementRoute(
    component: DefaultAgreementComponent
) : AgreementComponent2 {

    val component: AgreementComponent = component

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgreementRoute) return false

        if (component != other.component) return false

        return true
    }

    override fun hashCode(): Int {
        return component.hashCode()
    }

    override fun toString(): String {
        return "Agreement(component=$component)"
    }

}
