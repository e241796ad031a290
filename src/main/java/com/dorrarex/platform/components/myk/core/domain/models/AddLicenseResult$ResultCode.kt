/*
 * Sixteen outcome codes for adding a license. They cover connection and format failures,
 * activation code problems, license terms, account limits, ownership and slot conflicts.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class `AddLicenseResult$ResultCode` {
    GeneralError,
    NoConnectionError,
    ActivationCodeInvalidFormat,
    ActivationCodeAlreadyRegistered,
    ActivationCodeBlocked,
    LicenseExpired,
    LicenseIsTrialOrFree,
    ActivationCodeNotFound,
    SaasLicenseCannotBeAdded,
    LicenseIsNotCompatibleWithServiceId,
    LicenseLimitInUserAccountWasReached,
    LicenseOwnerAlreadyDefined,
    LicenseAllSlotsWereTaken,
    LicenseRegistrationFailed,
    LicenseAlreadyUsedByAnonymous,
    KpmPromoLicenseNotAllowed
}
