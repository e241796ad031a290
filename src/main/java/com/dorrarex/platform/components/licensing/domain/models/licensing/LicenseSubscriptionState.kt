/*
 * Enumerates four subscription states: active, paused, and soft or hard cancelled.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class LicenseSubscriptionState {
    Active,
    Paused,
    SoftCancelled,
    HardCancelled
}
