/*
 * Maps each license operation result to a fixed integer code, with Success as 0.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

/**
 * Codes 0 to 29 run consecutively in declaration order, so ordinal equals code there; no two
 * constants share a code, so a lookup by number finds at most one match and must compare code, not
 * ordinal.
 */
public enum class LicenseResultCode(public val code: Int) {
    Success(0),
    InvalidRequest(1),
    InvalidActivationCodeFormat(2),
    OldActivationCodeFormat(3),
    MachineTimeIsNotSynchronized(4),
    ActivationCodeIsNotFound(5),
    ActivationCodeIsBlocked(6),
    LicenseTicketSequenceIsBlocked(7),
    InvalidActivationRegion(8),
    InvalidApplicationLocalization(9),
    InvalidApplicationVersion(10),
    LicenseExpired(11),
    SubscriptionExpired(12),
    ActivationCountLimitIsReached(13),
    InvalidLicenseTicketSignature(14),
    UserDataGatheringIsRequired(15),
    UserDataValidationFailed(16),
    TicketRefreshmentIsNotRequired(17),
    InvalidApplicationId(18),
    SubscriptionIsNotActive(19),
    InvalidActivationCodeParameters(20),
    TrialLicenseAlreadyActivated(21),
    WrongUserAccount(22),
    ApplicationIsNotRegisteredInMyk(23),
    DevicesLimitIsReached(24),
    DisTokenDigitalSignatureIsInvalid(25),
    UserBindingIsMissing(26),
    UserBindingSignatureIsInvalid(27),
    UserBindingTokenTimeOfIssueIsInvalid(28),
    UserBindingTokenIsExpired(29),
    /**
     * These last two break the sequence: their ordinals are 30 and 31, but their codes are 998 and
     * 999.
     */
    InternalServerError(998),
    ServiceIsUnderMaintenance(999)
}
