/*
 * A StoreEvent carrying an activation code, a signedBinding string and a LicenseResultCode.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

data class ShowActivationErrorDialog(val activationCode: String, val signedBinding: String, val resultCode: LicenseResultCode) : StoreEvent
