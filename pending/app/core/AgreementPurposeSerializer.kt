/*
 * Wraps one agreement purpose in a serializable config whose serial name is fixed, so encoded data
 * always carries that exact name.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent.Config.Agreement")
data class Agreement(
    val agreementPurpose: AgreementPurpose
) {
}
