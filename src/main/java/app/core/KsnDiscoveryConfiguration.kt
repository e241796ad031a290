/*
 * Value type for a discovery URL. Equality and hashing use only the URL, while toString also shows
 * the fixed config name and product type.
 */
package app.core

class KsnDiscoveryConfiguration(val discoveryUrl: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KsnDiscoveryConfiguration) return false
        return discoveryUrl == other.discoveryUrl
    }

    // The fixed numbers are the contributions of the constant config name and product type.
    override fun hashCode(): Int = (discoveryUrl.hashCode() + 95100602) * 31 + 48719

    override fun toString(): String {
        return "KsnDiscoveryConfiguration(discoveryConfigName=${discoveryConfigName}, discoveryUrl=$discoveryUrl, productType=$productType)"
    }

    private companion object {
        /**
         * Constant for every instance, so it plays no part in equals.
         */
        const val discoveryConfigName = "ksn_petka_1_0_0.json"
        const val productType = "131"
    }
}
