/*
 * Serializable set of options for an auto-login flow: display flags, the auto-login action, a
 * license filter and an agreement purpose. autoLoginType has an interface type, so
 * kotlinx.serialization handles it polymorphically.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

@Serializable
data class AutoLoginTypeArgs(
    val showVpnDisclaimer: Boolean,
    val showBackArrow: Boolean,
    val showExitConfirmOnInitialScreens: Boolean,
    val autoLoginType: AutoLoginAction2,
    val isInitialScreen: Boolean,
    val shouldSuggestLicensesFromMyk: Boolean,
    val licenseFilter: LicenseFilter,
    val agreementPurpose: AgreementPurpose,
) {
    /**
     * Prints the fields under the name Args rather than the class name. A new property must be
     * added here by hand to appear in the output.
     */
    override fun toString(): String {
        return "Args(showVpnDisclaimer=$showVpnDisclaimer, showBackArrow=$showBackArrow, " +
            "showExitConfirmOnInitialScreens=$showExitConfirmOnInitialScreens, autoLoginType=$autoLoginType, " +
            "isInitialScreen=$isInitialScreen, shouldSuggestLicensesFromMyk=$shouldSuggestLicensesFromMyk, " +
            "licenseFilter=$licenseFilter, agreementPurpose=$agreementPurpose)"
    }
}
