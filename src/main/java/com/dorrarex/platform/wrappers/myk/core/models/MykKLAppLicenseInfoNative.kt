/*
 * Kept data holder pairing a service id with premium availability and two Long expiration values.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykKLAppLicenseInfoNative(
    val serviceId: Int,
    val premiumLicenseAvailable: Boolean,
    val currentLicenseExpirationDate: Long,
    val aggregatedLicenseExpirationDate: Long
)
