/*
 * Enumerates Ok plus five notification kinds, including device limit reached and account
 * registration required.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class LicenseNotification {
    Ok,
    UserDataGatheringIsDesirable,
    NumberOfLicenseObjectsIsOverLimit,
    ReactivationIsRecommended,
    AccountRegistrationRequired,
    DeviceLimitIsReached
}
