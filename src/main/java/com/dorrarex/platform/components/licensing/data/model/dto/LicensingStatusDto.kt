/*
 * Licensing statuses are exchanged under PascalCase wire names; for example, GRACE_PERIOD is
 * "GracePeriod" and PAUSE is "Pause". Renaming a constant leaves the format unchanged, but editing
 * a string does not.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LicensingStatusDto {
    @SerialName("ValidLicense")
    VALID_LICENSE,

    @SerialName("GracePeriod")
    GRACE_PERIOD,

    @SerialName("Downgrade")
    DOWNGRADE,

    @SerialName("ExpiredLicense")
    EXPIRED_LICENSE,

    @SerialName("BlockedLicense")
    BLOCKED_LICENSE,

    @SerialName("Pause")
    PAUSE
}
