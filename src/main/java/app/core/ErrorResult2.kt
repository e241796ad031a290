/*
 * Carries a binding result code as a LicenseResult; equality and hash depend only on resultCode,
 * and toString prints it as Error(resultCode=...).
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.MykLicenseSignedBindingResult

class ErrorResult2(
    val resultCode: MykLicenseSignedBindingResult.ResultCode,
) : LicenseResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult2) return false
        return resultCode == other.resultCode
    }

    override fun hashCode(): Int {
        return resultCode.hashCode()
    }

    override fun toString(): String {
        return "Error(resultCode=$resultCode)"
    }
}
