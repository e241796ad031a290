/*
 * Four failure codes for license id info, including a missing user license or activation code.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `LicenseIdInfoResult$ResultCode` {
    GeneralError,
    UserLicenseNotFound,
    NoConnectionError,
    ActivationCodeNotFound
}
