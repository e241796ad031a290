package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.Serializable

/** What the auto-login step opens with. */
@Serializable
data class AutoLoginArgs(
    val showVpnDisclaimer: Boolean,
    val showBackOnInitialScreens: Boolean,
    val showExitConfirmOnInitialScreens: Boolean,
    val type: AutoLoginAction2,
    val canEmulateAction: Boolean,
    val isSingleLicenseActivation: Boolean,
    val licenseFilter: LicenseFilter,
    val agreementPurpose: AgreementPurpose,
)
