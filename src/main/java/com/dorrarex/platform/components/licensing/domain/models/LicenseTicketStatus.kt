/*
 * Lists four license ticket states, from Unknown through RefreshRequired.
 */
package com.dorrarex.platform.components.licensing.domain.models

public enum class LicenseTicketStatus {
    Unknown,
    Actual,
    RefreshRecommended,
    RefreshRequired
}
