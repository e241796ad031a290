/*
 * Carries a country code, one support phone, a partner type and an optional partner phone, with
 * equality, hashing and text written out field by field over all four values.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class MykPremiumSupportContactNative @Keep constructor(val countryCode: String,
                                                            val supportPhone: String,
                                                            val partnerType: Int,
                                                            val partnerPhone: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // All four fields must match; a null partnerPhone equals only another null.
        if (other !is MykPremiumSupportContactNative) return false

        if (countryCode != other.countryCode) return false
        if (supportPhone != other.supportPhone) return false
        if (partnerType != other.partnerType) return false
        if (partnerPhone != other.partnerPhone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + supportPhone.hashCode()
        result = 31 * result + partnerType
        // Mixes each field with the factor 31 in declaration order, adding 0 for a null
        // partnerPhone, so equal objects hash equally.
        result = 31 * result + (partnerPhone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MykPremiumSupportContactNative(countryCode=$countryCode, " +
               "supportPhone=$supportPhone, " +
               "partnerType=$partnerType, " +
               "partnerPhone=$partnerPhone)"
    }
}
