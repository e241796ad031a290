package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

/** The account's commercial licences, as the wizard offers them after sign-in. */
interface LicenseSource {
    suspend fun requestCommercialLicenses(filter: LicenseFilter): Result<CommercialLicenseInfoResult>

    suspend fun requestCommercialLicenses2(filter: LicenseFilter): Result<CommercialLicenseInfoResult> = requestCommercialLicenses(filter)
}

/** The answer of a licence request: [LicenseInfoSuccess] with the licences, or [CommercialLicenseInfoError]. */
typealias CommercialLicenseInfoResult = LicenseResult
typealias CommercialLicenseInfo = LicenseResult
