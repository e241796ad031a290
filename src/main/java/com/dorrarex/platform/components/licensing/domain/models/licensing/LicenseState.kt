/*
 * Enumerates nine license states, from Unknown and Valid through expiry, blocking and ticket
 * expiry.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

public enum class LicenseState {
    Unknown,
    Valid,
    Expired,
    Corrupted,
    Blocked,
    GracePeriod,
    Suspended,
    LicenseCountExceeded,
    TicketExpired
}
