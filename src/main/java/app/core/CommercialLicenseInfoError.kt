/*
 * LicenseResult variant that carries a result code; toString prints it as Error(resultCode=...)
 * instead of the class name.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.CommercialLicenseInfoResult

data class CommercialLicenseInfoError(
    val resultCode: CommercialLicenseInfoResult.ResultCode
) : LicenseResult {
    override fun toString(): String = "Error(resultCode=$resultCode)"
}
