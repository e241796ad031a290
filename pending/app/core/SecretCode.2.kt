/*
 * A serializable AppCommand holding a LicenseFilter plus the shouldSuggestLicensesFromMyk and
 * isSignIn flags.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

@kotlinx.serialization.Serializable
data class SecretCode(val licenseFilter: LicenseFilter, val shouldSuggestLicensesFromMyk: Boolean, val isSignIn: Boolean) : AppCommand
