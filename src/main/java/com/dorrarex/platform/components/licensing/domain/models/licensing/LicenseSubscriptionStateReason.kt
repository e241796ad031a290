/*
 * Enumerates five reasons for a subscription state, with Undefined listed first.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class LicenseSubscriptionStateReason {
    Undefined,
    ProviderInitiated,
    CreditCardAuthFailed,
    CustomerInitiated,
    CreditCardAuthSuccess
}
