/*
 * Holds an account's activation status and expiry time. The defaults describe an unactivated
 * account with an expiry of 0.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykAccountStatusInfoNative(
    val activationStatus: Int = UCP_ACCOUNT_STATUS_UNACTIVATED,
    val expiryTime: Long = 0L,
) {
    companion object {
        /**
         * These are the expected activationStatus codes, but the Int field does not restrict
         * itself to them.
         */
        const val UCP_ACCOUNT_STATUS_UNACTIVATED = 0
        const val UCP_ACCOUNT_STATUS_ACTIVATED = 1
        const val UCP_ACCOUNT_STATUS_UNKNOWN = 2
    }
}
