/*
 * Enumerates four license functional modes, from no updates to full functionality.
 */
package com.dorrarex.platform.components.licensing.domain.models.licensing

internal enum class LicenseFunctionalMode {
    NoUpdates,
    NoFunctionality,
    FullFunctionality,
    LimitedFunctionality
}
