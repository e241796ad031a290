/*
 * Serializable sign-up parameters. Only preselectedRegion may be null. The license filter,
 * agreement purpose and suggestion flag are required.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

@Serializable
data class SignUp(
    val preselectedRegion: RegionInfo?,
    val agreementPurpose: AgreementPurpose,
    val licenseFilter: LicenseFilter,
    val shouldSuggestLicensesFromMyk: Boolean,
) : AuthFlowParams
