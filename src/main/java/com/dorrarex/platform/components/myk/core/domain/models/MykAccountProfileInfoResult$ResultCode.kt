/*
 * Same five names as the activation code info result codes, but in a different order, so their
 * ordinals do not match.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `MykAccountProfileInfoResult$ResultCode` {
    GeneralError,
    NoConnectionError,
    NoLicenseAvailable,
    ActivationCodeInvalidFormat,
    AccountWasDeleted
}
