/*
 * Bundles the options for a license screen as a serializable data class, with four leading
 * defaulted flags followed by required fields; toString prints every property under the short name
 * Args.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.ActivationScenario
import com.dorrarex.platform.components.myk.auth.models.MykLicenseScreenVariant
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's default settings, a missing key takes its default only for the
 * first four properties, and any other absent key, the nullable ones included, fails decoding with
 * MissingFieldException; isPreselectedSsoProvidersEmpty being Boolean? keeps null distinct from
 * false.
 */
@Serializable
public data class LicenseScreenArgs2(
    val showBackOnInitialScreens: Boolean = true,
    val showVpnDisclaimer: Boolean = false,
    val licensesScreenVariant: MykLicenseScreenVariant = MykLicenseScreenVariant.ButtonUseAnotherLicense,
    val showExitConfirmOnInitialScreens: Boolean = false,
    val autoLoginType: AutoLoginAction2?,
    val shouldUseSso: Boolean,
    val licenseFilter: LicenseFilter,
    val shouldUseQrScanner: Boolean,
    val isUsingHuaweiMobileServices: Boolean,
    val isRuRegion: Boolean,
    val shouldShowLearnMoreButtonInSsoAuthFailedDialog: Boolean,
    val shouldHidePurchaseButton: Boolean,
    val regionMode: RegionModeArgs,
    val activationScenario: ActivationScenario,
    val isPreselectedSsoProvidersEmpty: Boolean?,
) {
    /**
     * The output begins with Args, not LicenseScreenArgs2, so a text search for the class name
     * will not find these lines.
     */
    override fun toString(): String =
        "Args(showBackOnInitialScreens=$showBackOnInitialScreens, showVpnDisclaimer=$showVpnDisclaimer" +
            ", licensesScreenVariant=$licensesScreenVariant" +
            ", showExitConfirmOnInitialScreens=$showExitConfirmOnInitialScreens, autoLoginType=$autoLoginType" +
            ", shouldUseSso=$shouldUseSso, licenseFilter=$licenseFilter, shouldUseQrScanner=$shouldUseQrScanner" +
            ", isUsingHuaweiMobileServices=$isUsingHuaweiMobileServices, isRuRegion=$isRuRegion" +
            ", shouldShowLearnMoreButtonInSsoAuthFailedDialog=$shouldShowLearnMoreButtonInSsoAuthFailedDialog" +
            ", shouldHidePurchaseButton=$shouldHidePurchaseButton, regionMode=$regionMode" +
            ", activationScenario=$activationScenario" +
            ", isPreselectedSsoProvidersEmpty=$isPreselectedSsoProvidersEmpty)"
}
