package app.core

import com.dorrarex.platform.components.myk.core.domain.models.`LicenseIdInfoResult$ResultCode`

/** Why a licence could not be looked up by its id. */
data class LicenseIdInfoError(val resultCode: `LicenseIdInfoResult$ResultCode`) : LicenseResult
