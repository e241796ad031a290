package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseData
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

/** The licence information waiting to be handed to the account client: the activation code, the activation data and how the activation ended. */
class PendingLicenseInfo(
    code: ActivationCode?,
    val activationInfo: LicenseData?,
    val resultCode: LicenseResultCode,
) {
    val activationCode: String? = code?.value
}
