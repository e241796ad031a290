/*
 * Holds a tier name with its integer tier id, whether the license is account based, and an owner
 * id that may be null.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykUnifiedApplicationLicenseInfoNative @Keep constructor(val tier: String,
                                                                    val licenseObjectTierId: Int,
                                                                    val isAccountBased: Boolean,
                                                                    val ownerId: String?)
