/*
 * Screen parameters wrapping a DefaultAgreementComponent; toString prints it under the shorter
 * name Agreement.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent

data class AgreementParams2(override val component: DefaultAgreementComponent) : ScreenParams<DefaultAgreementComponent> {

    override fun toString(): String = "Agreement(component=$component)"
}
