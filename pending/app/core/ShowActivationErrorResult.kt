/*
 * Activation result holding a license result code, an action string and a list of nullable license
 * parameters.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

data class ShowActivationErrorResult(
    val code: LicenseResultCode,
    val action: String,
    val licenseParams: List<LicenseParams?>,
) : ActivationResult2
