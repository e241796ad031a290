/*
 * Loads commercial licenses once a dis token is available, runs them through a chain of flow
 * stages and returns the collected list. The token is fetched first, cached licenses are loaded
 * only on success, and a failure at either step is returned as is. A success result's licenses
 * pass through three nested LicenseFlowMapper stages and an AgreementFlowAdapter, each given this
 * interactor. The output is gathered into a new LicenseInfoSuccess.
 */
package com.dorrarex.platform.components.myk.core.domain.license

import app.core.AgreementFlowAdapter
import app.core.CommercialLicenseInfoError
import app.core.CommercialLicenseInfoResult
import app.core.DisTokenRepository
import app.core.KsnTimeControlProvider
import app.core.LicenseFlowMapper
import app.core.LicenseInfoSuccess
import app.core.LicenseRepository
import app.core.LicenseSource
import app.core.Logger2
import app.core.MykLicenseInteropInteractor
import com.dorrarex.platform.components.myk.core.data.DisTokenRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.LicenseRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toCollection

internal class CommercialLicenseInteractor(
    private val repository: LicenseRepository,
    private val licenseCache: KsnTimeControlProvider?,
    private val mykDisTokenRepository: DisTokenRepository,
    internal val mykLicenseInteropInteractor: MykLicenseInteropInteractor
) : LicenseSource {

    suspend fun loadCachedLicenses(): Result<CommercialLicenseInfoResult> =
        (repository as LicenseRepositoryImpl).requestCommercialLicenses()

    internal suspend fun requestCommercialLicenses(filter: LicenseFilter): Result<CommercialLicenseInfoResult> {
        val disTokenResult = (mykDisTokenRepository as DisTokenRepositoryImpl).getDisToken()
        val commercialLicenseResult: Result<CommercialLicenseInfoResult> = when {
            // Licenses load only after the token succeeds; runCatching turns an exception thrown
            // while loading into a failure.
            disTokenResult.isSuccess -> runCatching { loadCachedLicenses().getOrThrow() }
            else -> Result.failure(disTokenResult.exceptionOrNull()!!)
        }

        // Returning early keeps the original exception, whether it came from the token or from
        // loading.
        if (commercialLicenseResult.isFailure) {
            return commercialLicenseResult
        }

        // An error result is thrown via error() and comes back as a failure carrying the filter
        // and result code.
        return runCatching {
            val licenseInfoResult = commercialLicenseResult.getOrThrow()
            Logger2.myklog(
                "[Myk.Core]",
                "MykLicenseInteractorImpl::requestCommercialLicenses(result = $licenseInfoResult))"
            )
            val licenses = when (licenseInfoResult) {
                is CommercialLicenseInfoError -> error(
                    "${CommercialLicenseInteractor::class.simpleName} requestCommercialLicenses($filter) error = ${licenseInfoResult.resultCode}"
                )
                is LicenseInfoSuccess -> licenseInfoResult.licenses
            }
            // Chains the per-license mapping stages and collects their output
            val licenseFlow = AgreementFlowAdapter(
                LicenseFlowMapper(
                    LicenseFlowMapper(
                        LicenseFlowMapper(licenses.asFlow(), this, 2),
                        this, 0
                    ),
                    this, 1
                ),
                this, filter, 7
            )
            // An exception in any stage stops collection and becomes the returned failure;
            // otherwise the list holds the stages' output in emission order.
            LicenseInfoSuccess(licenseFlow.toCollection(ArrayList()))
        }
    }

}
