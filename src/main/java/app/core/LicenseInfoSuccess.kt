/*
 * Represents a successful LicenseResult carrying a license info list; equality and hash delegate
 * to the list, so two results with equal contents are equal.
 */
package app.core

class LicenseInfoSuccess(
    val licenseInfo: List<*>,
) : LicenseResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseInfoSuccess) return false
        return licenseInfo == other.licenseInfo
    }

    override fun hashCode(): Int {
        return licenseInfo.hashCode()
    }

    override fun toString(): String {
        return "Success(licenseInfo=$licenseInfo)"
    }
}
