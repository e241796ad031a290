/*
 * Maps native licence results to the account component's result codes. Each mapper first checks
 * for a network error, then compares against specific native results, and gives GeneralError for
 * anything else.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.myk.core.domain.models.`ActivationCodeInfoResult$ResultCode`
import com.dorrarex.platform.components.myk.core.domain.models.`MykLicenseSignedBindingResult$ResultCode`
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Native result codes of the licence requests mapped to the domain's result codes. */

fun isConnectionError(result: ResultNative): Boolean = result.isNetworkError()

/**
 * The order of the branches matters: a network error becomes NoConnectionError before any exact
 * match is tried. For example, ResultNative.NoLicenseAvailable gives NoLicenseAvailable, and any
 * result not listed gives GeneralError.
 */
fun mapActivationCodeInfoResultCode(result: ResultNative): `ActivationCodeInfoResult$ResultCode` = when {
    isConnectionError(result) -> `ActivationCodeInfoResult$ResultCode`.NoConnectionError
    result == ResultNative.NoLicenseAvailable -> `ActivationCodeInfoResult$ResultCode`.NoLicenseAvailable
    result == ResultNative.ActivationCodeInvalidFormat -> `ActivationCodeInfoResult$ResultCode`.ActivationCodeInvalidFormat
    result == ResultNative.AccountWasDeleted -> `ActivationCodeInfoResult$ResultCode`.AccountWasDeleted
    else -> `ActivationCodeInfoResult$ResultCode`.GeneralError
}

/**
 * Uses the same order for the signed binding codes. A network error gives NoConnectionError, and
 * ActivationCodeNotFound or either licence-owner case maps to its matching code.
 */
fun mapSignedBindingResultCode(result: ResultNative): `MykLicenseSignedBindingResult$ResultCode` = when {
    isConnectionError(result) -> `MykLicenseSignedBindingResult$ResultCode`.NoConnectionError
    result == ResultNative.ActivationCodeNotFound -> `MykLicenseSignedBindingResult$ResultCode`.ActivationCodeNotFound
    result == ResultNative.LicenseOwnerIsUndefined -> `MykLicenseSignedBindingResult$ResultCode`.LicenseOwnerIsUndefined
    result == ResultNative.LicenseOwnerIsAnotherUser -> `MykLicenseSignedBindingResult$ResultCode`.LicenseOwnerIsAnotherUser
    else -> `MykLicenseSignedBindingResult$ResultCode`.GeneralError
}

/** The native licence type number (in the order of [LicenseType]); an unknown number is None. */
fun mapLicenseType(licenseType: Int): LicenseType = LicenseType.entries.getOrNull(licenseType) ?: LicenseType.None
