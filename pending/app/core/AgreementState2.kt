package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.Serializable

/**
 * State model indicating that the user should accept an agreement to proceed.
 */
@Serializable
data class AgreementState2(
    val agreementPurpose: AgreementPurpose
) : CaptchaRequest {
    /**
     * Printed as Agreement(...), with only the purpose shown.
     */
    override fun toString(): String = "Agreement(agreementPurpose=$agreementPurpose)"
}
