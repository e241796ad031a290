/*
 * Carries a country code, an optional array of support phone numbers, a partner type and an
 * optional partner phone, with equality, hashing and text built from array contents rather than
 * array identity.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykPremiumSupportContact2Native @Keep constructor(val countryCode: String,
                                                             val supportPhoneNumbers: Array<String>?,
                                                             val partnerType: Int,
                                                             val partnerPhone: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MykPremiumSupportContact2Native

        if (countryCode != other.countryCode) return false
        // Arrays compare by reference under ==, so contents are compared here; two null arrays
        // count as equal, while null against any array, even an empty one, does not.
        if (supportPhoneNumbers != null) {
            if (other.supportPhoneNumbers == null) return false
            if (!supportPhoneNumbers.contentEquals(other.supportPhoneNumbers)) return false
        } else if (other.supportPhoneNumbers != null) return false
        if (partnerType != other.partnerType) return false
        if (partnerPhone != other.partnerPhone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        // Uses contentHashCode so equal contents give equal hashes, matching equals; a null array
        // adds 0.
        result = 31 * result + (supportPhoneNumbers?.contentHashCode() ?: 0)
        result = 31 * result + partnerType
        result = 31 * result + (partnerPhone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MykPremiumSupportContact2Native(countryCode=$countryCode, " +
               "supportPhoneNumbers=${supportPhoneNumbers.contentToString()}, " +
               "partnerType=$partnerType, " +
               "partnerPhone=$partnerPhone)"
    }
}
