/*
 * Serializable secret-code parameters carrying the purpose of an agreement.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.Serializable

@Serializable
data class Agreement(
    val agreementPurpose: AgreementPurpose
) : SecretCodeParams
