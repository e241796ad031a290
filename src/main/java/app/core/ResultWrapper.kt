/*
 * Wraps a LicenseResultCode as a LicenseOutcome. Equality and hash code depend only on that code,
 * and toString prints Data(result=…).
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

class LicenseResultData(val result: LicenseResultCode) : LicenseOutcome {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LicenseResultData) {
            return false
        }
        return result == other.result
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "Data(result=$result)"
    }
}
