package app.core

import kotlinx.coroutines.flow.SharedFlow

/** The account's licences, through the account client; activation codes it hands over come as [stateFlow]. */
interface LicenseRepository : MarkerInterface4 {
    val stateFlow: SharedFlow<ActivationCode>

    suspend fun addLicenseToAccount(): Result<LicenseResult>

    suspend fun requestActivationCodeInfo(): Result<LicenseResult>

    suspend fun requestCommercialLicenses(): Result<LicenseResult>

    suspend fun requestLicenseIdInfo(): Result<LicenseResult>

    suspend fun requestUserLicenseSignedBinding(licenseId: String): Result<LicenseResult>
}
