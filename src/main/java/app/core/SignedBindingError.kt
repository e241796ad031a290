package app.core

import com.dorrarex.platform.components.myk.core.domain.models.`MykLicenseSignedBindingResult$ResultCode`

/** Why a user licence's signed binding could not be had. */
data class SignedBindingError(val resultCode: `MykLicenseSignedBindingResult$ResultCode`) : LicenseResult
