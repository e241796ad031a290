/*
 * Serializable arguments for the license screen: which disclaimer, back arrow and exit
 * confirmation to show, whether to offer QR scanning or suggest licenses, plus a license filter,
 * an optional preselected region and the agreement purpose.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

@Serializable
data class LicenseScreenArgs(
    val showVpnDisclaimer: Boolean,
    val showBackArrow: Boolean,
    val showExitConfirmOnInitialScreens: Boolean,
    val shouldUseQrScanner: Boolean,
    val shouldSuggestLicensesFromMyk: Boolean,
    val licenseFilter: LicenseFilter,
    val preselectedRegion: Region2?,
    val agreementPurpose: AgreementPurpose,
) {
    /** Whether the sign-in form offers the QR scanner. */
    val qrScanEnabled: Boolean get() = shouldUseQrScanner

    /**
     * Prints under the name Args rather than the class name; a missing region shows as null.
     */
    override fun toString(): String =
        "Args(showVpnDisclaimer=$showVpnDisclaimer, showBackArrow=$showBackArrow, " +
            "showExitConfirmOnInitialScreens=$showExitConfirmOnInitialScreens, " +
            "shouldUseQrScanner=$shouldUseQrScanner, shouldSuggestLicensesFromMyk=$shouldSuggestLicensesFromMyk, " +
            "licenseFilter=$licenseFilter, preselectedRegion=$preselectedRegion, agreementPurpose=$agreementPurpose)"
}
