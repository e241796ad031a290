package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.myk.core.domain.models.MykLicenseStatus

/** An activation code's licence: how many activations it has and allows, until when, its type and status. */
data class MykActivationCodeInfo(
    val activationCount: Int,
    val activationLimit: Int,
    val expirationDate: DateTime,
    val licenseType: LicenseType,
    val licenseStatus: MykLicenseStatus,
    val isCompatibleWithService: Boolean,
    val isActive: Boolean,
    val inUserAccount: Boolean,
)
