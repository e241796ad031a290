/*
 * Serializable pair of a country code and a locale implementing PreselectedInfo, with value
 * equality, hashing and toString over both strings.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
class Preselected(
    override val countryCode: String,
    override val locale: String,
) : PreselectedInfo {

    override fun equals(other: Any?): Boolean {
        // The `is` check alone decides type compatibility; no identity shortcut is taken.
        if (other !is Preselected) return false
        return countryCode == other.countryCode &&
            locale == other.locale
    }

    override fun hashCode(): Int {
        // Hashes the two fields in the same order equals compares them.
        var result = countryCode.hashCode()
        result = 31 * result + locale.hashCode()
        return result
    }

    override fun toString(): String {
        return "Preselected(countryCode=$countryCode, locale=$locale)"
    }
}
