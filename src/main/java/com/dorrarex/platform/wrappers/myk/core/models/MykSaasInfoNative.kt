/*
 * Holds two integer codes, a tier and an account relationship.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykSaasInfoNative @Keep constructor(val tier: Int, val accountRelationship: Int)
