/*
 * Enumerates nine license types, with None first and Free last.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class LicenseType {
    None,
    Commercial,
    Beta,
    Trial,
    Test,
    Oem,
    Subscription,
    SubscriptionLimit,
    Free
}
