/*
 * Lists the reasons a KPC binding can be unbound; the type is visible only inside this module.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

/**
 * Unknown is the first constant (ordinal 0) and Unexpected the last, so code that relies on
 * ordinal() or entries order sees Unexpected shift when a reason is inserted before it.
 */
internal enum class KPCUnboundReason {
    Unknown,
    MasterUnboundLicenseFromYourAccount,
    MasterAccountUnboundLicenseFromHisAccount,
    UserUnboundLicenseFromAccount,
    MasterUnboundLicenseFromService,
    UserUnboundLicenseFromService,
    MasterRemovedHisAccount,
    TrialLicenseWillBeReplaced,
    TrialLicenseWillBeReplacedSub,
    LicenseTierDowngradedInSubAccount,
    FreeLicenseWillBeReplacedInSubAccount,
    FreeLicenseWillNotBeReplacedInSubAccount,
    LicenseDowngradedToFreeInMasterAccount,
    LicenseDowngradedToFreeInSubAccount,
    RemoveFromNonOwnerAccountAfterConvertion,
    LicenseDowngradedInMasterAccount,
    LicenseDowngradedInSubAccount,
    Unexpected
}
