package app.core

import com.dorrarex.platform.components.myk.auth.main.root.model.RegionModeArgs
import com.dorrarex.platform.components.myk.auth.models.ActivationScenario
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

/** What the sign-in wizard's root opens with: its first step and the options the steps get. */
data class MykRootArgs(
    val shouldUseSso: Boolean,
    val isPreselectedSsoProvidersEmpty: Boolean?,
    val activationScenario: ActivationScenario,
    val autoLoginType: AutoLoginAction2?,
    val showVpnDisclaimer: Boolean,
    val showBackOnInitialScreens: Boolean,
    val showExitConfirmOnInitialScreens: Boolean,
    val shouldUseQrScanner: Boolean,
    val licenseFilter: LicenseFilter,
    val isUsingHuaweiMobileServices: Boolean,
    val isRuRegion: Boolean,
    val shouldShowLearnMoreButtonInSsoAuthFailedDialog: Boolean,
    val regionMode: RegionModeArgs,
)
