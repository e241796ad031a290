/*
 * Merges each license with the outcome of its license check and emits exactly one combined
 * commercial license info per input to the downstream collector. Saas info, license type and
 * expiration are read from the check's license parameters, with defaults when absent. Then one of
 * two shapes is chosen. Old-format codes and I/O failures get a stripped info. Everything else
 * gets the full info, with saas info and license type taken from the incoming license when the
 * check supplied none.
 */
package com.dorrarex.platform.components.myk.core.domain.license

import app.core.ActivationCode
import app.core.DateTime
import kotlinx.coroutines.flow.FlowCollector
import app.core.LicenseCheckResult
import app.core.Logger2
import app.core.MykCommercialLicenseInfo
import app.core.SaasInfo
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.licensing.domain.models.licensing.SaasTier
import java.io.IOException

/**
 * Accepts the same pair type that LicenseInteropCollector sends downstream.
 */
internal class ActivationCodeSummaryCollector(
    private val downstream: FlowCollector<MykCommercialLicenseInfo>,
    private val interactor: CommercialLicenseInteractor
) : FlowCollector<Pair<MykCommercialLicenseInfo, Result<LicenseCheckResult>>> {

    override suspend fun emit(value: Pair<MykCommercialLicenseInfo, Result<LicenseCheckResult>>) {
        val (ksnLicenseInfo, ksnResult) = value
        val activationCode = ksnLicenseInfo.activationCode
        // Null whenever the check failed, which sends every value derived below to its default.
        val simulationResult = ksnResult.getOrNull()
        Logger2.myklog(
            "[Myk.Core]",
            "MykLicenseInteractorImpl::" +
                    "makeActivationCodeSummaryInfo(" +
                    "makeMykCommercialLicenseInfo(" +
                    "activationCode = [${ActivationCode.toDisplayString(activationCode)}]" +
                    ", simulationResult = [${simulationResult}]" +
                    ")"
        )
        val parameters = simulationResult?.licenseInfo?.parameters()
        var saasInfo = parameters?.saasInfo ?: SaasInfo(SaasTier.NotDefined)
        var licenseType = parameters?.licenseType ?: LicenseType.None
        val expirationTime = simulationResult?.licenseInfo?.expirationTime ?: DateTime.Default
        val internalError = ksnResult.exceptionOrNull()

        // Old-format codes and I/O failures yield an info without license details
        val mykLicenseInfo = when {
            // A success value is non-null, so the !! cannot fire when internalError is null;
            // failures other than IOException fall through to the full branch.
            when (internalError) {
                null -> simulationResult!!.resultCode == LicenseResultCode.OldActivationCodeFormat
                is IOException -> true
                else -> false
            } -> {
                // Shadows the outer saasInfo so the fallback below never applies here; expiration
                // is DateTime.Empty rather than DateTime.Default.
                val saasInfo = SaasInfo(SaasTier.NotDefined)
                MykCommercialLicenseInfo(
                    activationCode = ksnLicenseInfo.activationCode,
                    saasInfo = saasInfo,
                    licenseType = LicenseType.None,
                    expirationTime = DateTime.Empty,
                    licenseLimitations = ksnLicenseInfo.licenseLimitations,
                    saleType = ksnLicenseInfo.saleType
                )
            }

            else -> {
                // Example: the check reports tier NotDefined and the incoming license carries a
                // saas info, so that one wins; if the license has none, NotDefined stays.
                if (saasInfo.tier == SaasTier.NotDefined) {
                    saasInfo = ksnLicenseInfo.saasInfo ?: SaasInfo(SaasTier.NotDefined)
                }
                if (licenseType == LicenseType.None) {
                    licenseType = ksnLicenseInfo.licenseType
                }
                // A non-I/O failure lands here with expiration DateTime.Default and with license
                // type and saas info taken wholly from the incoming license.
                MykCommercialLicenseInfo(
                    licenseId = "",
                    activationCode = ksnLicenseInfo.activationCode,
                    signedBinding = ksnLicenseInfo.signedBinding,
                    saasInfo = saasInfo,
                    licenseType = licenseType,
                    isActivated = ksnLicenseInfo.isActivated,
                    expirationTime = expirationTime,
                    licenseLimitations = ksnLicenseInfo.licenseLimitations,
                    saleType = ksnLicenseInfo.saleType,
                    unifiedApplicationLicenseInfo = ksnLicenseInfo.unifiedApplicationLicenseInfo
                )
            }
        }
        downstream.emit(mykLicenseInfo)
    }
}
