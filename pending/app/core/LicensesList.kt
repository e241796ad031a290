/*
 * A license list exposed as LicensesInfo with value equality: two instances are equal when their
 * lists are equal, and the hash follows the list.
 */
package app.core

internal class LicensesList(val licenses: List<License>): LicensesInfo {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicensesList) return false

        if (licenses != other.licenses) return false

        return true
    }

    override fun hashCode(): Int {
        return licenses.hashCode()
    }

    override fun toString(): String {
        return "Licenses(licenses=$licenses)"
    }
}
