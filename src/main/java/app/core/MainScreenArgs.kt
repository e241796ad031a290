/*
 * Serializable bundle of five main-screen options, four flags and a LicenseFilter, with data-class
 * equality and copy.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

@Serializable
data class MainScreenArgs(
    val showVpnDisclaimer: Boolean,
    val showBackOnInitialScreens: Boolean,
    val showExitConfirmOnInitialScreens: Boolean,
    val shouldSuggestLicensesFromMyk: Boolean,
    val licenseFilter: LicenseFilter
) {

    /**
     * Overrides the generated form to print under the short name Args, listing all five fields in
     * declaration order.
     */
    override fun toString(): String {
        return "Args(showVpnDisclaimer=$showVpnDisclaimer, showBackOnInitialScreens=$showBackOnInitialScreens" +
            ", showExitConfirmOnInitialScreens=$showExitConfirmOnInitialScreens" +
            ", shouldSuggestLicensesFromMyk=$shouldSuggestLicensesFromMyk, licenseFilter=$licenseFilter)"
    }
}
