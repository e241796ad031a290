/*
 * Carries activation-code details as plain fields. Count, limit and expiration default to 0 when
 * they are not given, so a zero may mean that no value was supplied.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykActivationCodeInfoNative(
    val licenseType: Int,
    val licenseStatus: Int,
    val isCompatibleWithService: Boolean,
    val isActive: Boolean,
    val inUserAccount: Boolean,
    val activationCount: Int = 0,
    val activationLimit: Int = 0,
    val expirationDate: Long = 0L,
)
