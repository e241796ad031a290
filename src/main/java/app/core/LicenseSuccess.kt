/*
 * Holds the three strings of a successful license result, with value equality over all three, a
 * matching hash and a readable text form.
 */
package app.core

class LicenseSuccess(
    val licenseId: String,
    val kpcProductId: String,
    val binding: String
) : LicenseResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseSuccess) return false
        if (licenseId != other.licenseId) return false
        if (kpcProductId != other.kpcProductId) return false
        if (binding != other.binding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = licenseId.hashCode()
        // Combines the hashes in declaration order with multiplier 31, over the same fields equals
        // compares, so equal objects hash alike.
        result = 31 * result + kpcProductId.hashCode()
        result = 31 * result + binding.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is Success rather than the class name.
        return "Success(licenseId=$licenseId, kpcProductId=$kpcProductId, binding=$binding)"
    }

}
