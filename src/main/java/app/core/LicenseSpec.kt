/*
 * Holds license data together with the last activation code and result, each nullable. Equality
 * compares all three fields, and the hash folds them with multiplier 31, counting null as 0.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseData
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

class LicenseSpec(
    val data: LicenseData?,
    val lastActivationCode: ActivationCode?,
    val lastActivationResult: LicenseResultCode?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseSpec) return false
        if (data != other.data) return false
        if (lastActivationCode != other.lastActivationCode) return false
        if (lastActivationResult != other.lastActivationResult) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (lastActivationCode?.hashCode() ?: 0)
        result = 31 * result + (lastActivationResult?.hashCode() ?: 0)
        return result
    }

    /**
     * The activation code is printed through value.toDisplayString() instead of its own toString,
     * and a null code or value prints null.
     */
    override fun toString(): String {
        return "LicenseSpec(" +
            "data=$data, " +
            "lastActivationCode=${lastActivationCode?.value?.toDisplayString()}, " +
            "lastActivationResult=$lastActivationResult" +
            ")"
    }
}
