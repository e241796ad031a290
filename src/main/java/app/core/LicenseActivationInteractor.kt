/*
 * Activation, simulation and licence updates each return a Kotlin Result, and the decoded ticket
 * is observed as a flow.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import kotlinx.coroutines.flow.Flow

/** The licensing component's activation (LicenseActivationInteractorImpl's interface). */
interface LicenseActivationInteractor {
    val ticketFlow: Flow<DecodedTicket?>

    suspend fun isTrialAvailable(): Boolean

    /**
     * urlCode defaults to null, so callers may leave it out.
     */
    suspend fun activate(activationCode: String, presentKey: String?, urlCode: String? = null): Result<LicenseActivationResult>

    suspend fun simulate(activationCode: String, presentKey: String?): Result<LicenseResultCode>

    suspend fun updateLicenseInfo(): Result<LicenseResultCode?>
}
