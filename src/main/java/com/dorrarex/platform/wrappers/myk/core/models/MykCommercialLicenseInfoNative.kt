/*
 * Immutable holder for one commercial license: ids, type, activation state, expiration, and
 * optional SaaS, limitation, unified-app and sale details; @Keep shields it from shrinking.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykCommercialLicenseInfoNative @Keep constructor(
    val licenseId: String,
    val activationCode: String,
    val signedBinding: String,
    val saasInfo: MykSaasInfoNative?,
    val licenseType: Int,
    val isActivated: Boolean,
    val expirationTime: Long,
    val licenseLimitations: MykLicenseLimitationsNative?,
    val unifiedApplicationLicenseInfo: MykUnifiedApplicationLicenseInfoNative?,
    val saleType: String?
)
