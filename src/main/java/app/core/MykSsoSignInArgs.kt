package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

/** What the SSO sign-in step opens with. */
@Serializable
data class MykSsoSignInArgs(
    val showBackOnInitialScreens: Boolean,
    val agreementPurpose: AgreementPurpose,
    val showExitConfirmOnInitialScreens: Boolean,
    val isSingleLicenseActivation: Boolean,
    val licenseFilter: LicenseFilter,
    val isHms: Boolean,
    val isRu: Boolean,
    val shouldShowLearnMoreButtonInSsoAuthFailedDialog: Boolean,
    val region: Region2?,
)
