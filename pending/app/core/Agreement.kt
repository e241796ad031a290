/*
 * Serializable agreement action that carries only its AgreementPurpose.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.Serializable

@Serializable
data class Agreement(val agreementPurpose: AgreementPurpose) : AgreementAction
