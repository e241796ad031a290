/*
 * Holds a license identifier, an expiration time as a Long, an activation flag and a sale type
 * string.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykSaasLicenseInfoNative @Keep constructor(val licenseId: String,
                                                      val expirationTime: Long,
                                                      val isActivated: Boolean,
                                                      val saleType: String)
