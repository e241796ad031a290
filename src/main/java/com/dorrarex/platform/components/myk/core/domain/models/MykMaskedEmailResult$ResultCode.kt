/*
 * Six failure codes for a masked email result, covering connectivity, user, license and activation
 * code format problems.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `MykMaskedEmailResult$ResultCode` {
    GeneralError,
    NoConnectionError,
    UserNotFound,
    LicenseNotFound,
    LicenseNotSupported,
    InvalidActivationCodeFormat
}
