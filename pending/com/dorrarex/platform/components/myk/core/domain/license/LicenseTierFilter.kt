/*
 * Acts as a FlowCollector decorator that forwards a license info to the wrapped upstream collector
 * only when it matches the configured LicenseFilter. Each emit evaluates the filter and either
 * returns early, dropping the item, or falls through to the single upstream.emit call at the end.
 */
package com.dorrarex.platform.components.myk.core.domain.license

import app.core.MykCommercialLicenseInfo
import app.core.UnifiedApplicationLicenseInfo
import com.dorrarex.platform.components.licensing.domain.models.licensing.SaasTier
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import com.dorrarex.platform.components.myk.core.domain.models.LicenseTier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets only check items, suitable for the filter
 */
class LicenseTierFilter(
    private val upstream: FlowCollector<MykCommercialLicenseInfo>,
    private val interactor: MykLicenseInteractorImpl,
    private val filter: LicenseFilter,
) : FlowCollector<MykCommercialLicenseInfo> {

    override suspend fun emit(value: MykCommercialLicenseInfo) {

        when (filter) {
            // Every item passes; this empty branch falls through to the upstream emit.
            LicenseFilter.AnyLicense -> {
            }

            LicenseFilter.VpnOnly -> {
                val tier: LicenseTier? = value.unifiedApplicationLicenseInfo?.id
                    ?.let { licenseId -> LicenseTier.entries.find { it.id == licenseId } }
                    ?.takeIf { it == LicenseTier.TierStandard || it == LicenseTier.TierPlus || it == LicenseTier.TierPremium }
                // A null tier and Standard both return here, so only Plus and Premium reach
                // upstream. The tier is null when there is no license id, no LicenseTier entry
                // matches it, or it is outside the three.
                if (tier != LicenseTier.TierPlus && tier != LicenseTier.TierPremium) {
                    return
                }
            }

            LicenseFilter.SaasOnly -> {
                val unifiedApplicationLicenseInfo: UnifiedApplicationLicenseInfo? = value.unifiedApplicationLicenseInfo
                val tier: LicenseTier? = unifiedApplicationLicenseInfo?.let { licenseId -> LicenseTier.entries.find { it.id == licenseId.id } }
                    ?.takeIf { it == LicenseTier.TierStandard || it == LicenseTier.TierPlus || it == LicenseTier.TierPremium }
                // A recognized Standard tier is dropped here without checking the SaaS tier. The
                // fallback below runs only when no tier was recognized.
                if (tier != null) {
                    if (tier != LicenseTier.TierPlus && tier != LicenseTier.TierPremium) {
                        return
                    }
                } else {
                    // No known tier: fall back to the SaaS tier
                    val saasTier = value.saasInfo?.tier
                    // With no recognized tier, any SaaS tier other than NotDefined lets the item
                    // through.
                    if (saasTier == null || saasTier == SaasTier.NotDefined) {
                        return
                    }
                }
            }
        }
        upstream.emit(value)
    }
}
