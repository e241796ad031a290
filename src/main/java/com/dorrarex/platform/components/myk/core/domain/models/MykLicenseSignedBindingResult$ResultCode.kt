/*
 * Five failure codes for a signed license binding; three cover a missing activation code or
 * license owner issues.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `MykLicenseSignedBindingResult$ResultCode` {
    GeneralError,
    NoConnectionError,
    ActivationCodeNotFound,
    LicenseOwnerIsUndefined,
    LicenseOwnerIsAnotherUser
}
