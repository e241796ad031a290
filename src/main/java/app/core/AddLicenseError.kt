package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Why a licence could not be added to the account, with the anonymous user id and the masked email of the licence owner. */
data class AddLicenseError(
    val result: ResultNative,
    val anonymousUserId: String,
    val licenseOwnerMaskedEmail: String,
) : LicenseResult
