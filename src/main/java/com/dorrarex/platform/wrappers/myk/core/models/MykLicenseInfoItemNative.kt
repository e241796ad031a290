/*
 * Holds one license entry with a raw byte payload; equals and hashCode are overridden so the array
 * is compared by content, not by reference as a data class would.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykLicenseInfoItemNative @Keep constructor(
    /** Type of license */
    val licenseType: Int,

    /** Status of license */
    var licenseStatus: Int,

    /** License data */
    val licenseData: ByteArray,

    /** Activation error code */
    val activationErrorCode: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MykLicenseInfoItemNative

        if (licenseType != other.licenseType) return false
        if (licenseStatus != other.licenseStatus) return false
        // contentEquals: two distinct arrays holding the same bytes count as equal.
        if (!licenseData.contentEquals(other.licenseData)) return false
        if (activationErrorCode != other.activationErrorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = licenseType
        // licenseStatus is a var, so the hash changes whenever it changes.
        result = 31 * result + licenseStatus
        result = 31 * result + licenseData.contentHashCode()
        result = 31 * result + activationErrorCode
        return result
    }
}
