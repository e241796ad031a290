/*
 * Five failure codes an activation code info result can report.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `ActivationCodeInfoResult$ResultCode` {
    GeneralError,
    NoLicenseAvailable,
    NoConnectionError,
    ActivationCodeInvalidFormat,
    AccountWasDeleted
}
