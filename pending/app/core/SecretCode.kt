/*
 * Serializable parameters that pair a license filter with a flag for suggesting licenses from Myk.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

@Serializable
data class SecretCode(val licenseFilter: LicenseFilter,
                 val shouldSuggestLicensesFromMyk: Boolean) : SecretCodeParams {
}
