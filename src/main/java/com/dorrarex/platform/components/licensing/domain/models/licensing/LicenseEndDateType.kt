/*
 * Classifies a license end date as unknown, not defined, unlimited, limited or paused.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

internal enum class LicenseEndDateType {
    Unknown,
    NotDefined,
    Unlimited,
    Limited,
    Paused
}
