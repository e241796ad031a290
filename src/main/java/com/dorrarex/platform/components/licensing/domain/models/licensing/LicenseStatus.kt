/*
 * Enumerates six license status values, from ValidLicense to Pause.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class LicenseStatus {
    ValidLicense,
    GracePeriod,
    Downgrade,
    ExpiredLicense,
    BlockedLicense,
    Pause
}
