/*
 * Runs the sign-in wizard as a Decompose child stack of MykConfig screens, which is saved and
 * restored through MykConfig.serializer. The first screen is chosen from the root args and the
 * registration state. Each child is built with callbacks that move the stack on. Auto-login,
 * e-mail and SSO sign-in all report success to navigateAfterSignIn, which either ends the wizard
 * or replaces the stack with license activation. A sign-in error ends the wizard through
 * onFinishWizard with NotSignedIn.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AutoLoginArgs
import app.core.MykAutoLoginComponentFactory
import app.core.MykConfig
import app.core.MykConnectionInteractor
import app.core.MykLicensesComponentFactory
import app.core.MykRootArgs
import app.core.LicenseScreenArgs as MykSignInArgs
import app.core.MykSignInComponentFactory
import app.core.MykSsoSignInArgs
import app.core.MykSsoSignInComponentFactory
import app.core.Region2 as RegionInfo
import app.core.isSingleLicenseActivation
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.common.MykComposeComponent
import com.dorrarex.platform.components.myk.auth.main.root.model.RegionModeArgs
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted

/**
 * Results leave this component through onFinishWizard, and the child factories are used only from
 * childFactory when the stack needs a screen.
 */
internal class DefaultMykRootComponent(
    componentContext: ComponentContext,
    val onFinishWizard: (MykNavWizardResult) -> Unit,
    private val mykSignInComponentFactory: MykSignInComponentFactory,
    private val mykSsoSignInComponentFactory: MykSsoSignInComponentFactory,
    private val mykLicensesComponentFactory: MykLicensesComponentFactory,
    private val autoLoginComponentFactory: MykAutoLoginComponentFactory,
    private val args: MykRootArgs,
    mykConnectionInteractor: MykConnectionInteractor,
) : MykComposeComponent(), ComponentContext by componentContext {

    private val navigation = StackNavigation<MykConfig>()

    /**
     * This is true only when SSO is on and isPreselectedSsoProvidersEmpty is not true, so a null
     * counts as "not empty". For example, with shouldUseSso = true, null gives true (SSO step) and
     * true gives false (e-mail sign-in). It must be declared before stack, because signInStep
     * reads it while the stack is built, and a later declaration would still read false.
     */
    val needsSignIn = args.shouldUseSso && args.isPreselectedSsoProvidersEmpty != true

    /**
     * The initial screen is checked in this order: activation, then auto-login, then sign-in. A
     * completed registration in a single-license scenario goes straight to activation even when
     * autoLoginType is set.
     */
    private val stack = childStack(
        source = navigation,

        serializer = MykConfig.serializer(),

        initialConfiguration = if(mykConnectionInteractor.isRegistrationCompleted() && args.activationScenario.isSingleLicenseActivation()) {
            MykConfig.Activation
        } else if(args.autoLoginType != null) {
            // The auto-login step always gets canEmulateAction = true and the Main agreement
            // purpose. The rest of its arguments are copied from the root args.
            MykConfig.AutoLogin(
                args = AutoLoginArgs(
                    showVpnDisclaimer = args.showVpnDisclaimer,
                    showBackOnInitialScreens = args.showBackOnInitialScreens,
                    showExitConfirmOnInitialScreens = args.showExitConfirmOnInitialScreens,
                    type = args.autoLoginType,
                    canEmulateAction = true,
                    isSingleLicenseActivation = args.activationScenario.isSingleLicenseActivation(),
                    licenseFilter = args.licenseFilter,
                    agreementPurpose = AgreementPurpose.Main,
                )
            )
        } else signInStep(),
        // Back closes a step pushed over the first one (the e-mail sign-in opened from SSO).
        handleBackButton = true,
        childFactory = ::childFactory,
    )

    /** The first sign-in step: SSO, or the e-mail sign-in without it (also where a refused auto-login goes on). */
    private fun signInStep(): MykConfig = if(needsSignIn) {
            // The SSO step gets the HMS, region and dialog flags from the root args, and its
            // region comes from buildRegionInfo like the e-mail step's.
            MykConfig.SsoSignIn(
                args = MykSsoSignInArgs(
                    showBackOnInitialScreens = args.showBackOnInitialScreens,
                    agreementPurpose = AgreementPurpose.Main,
                    showExitConfirmOnInitialScreens = args.showExitConfirmOnInitialScreens,
                    isSingleLicenseActivation = args.activationScenario.isSingleLicenseActivation(),
                    licenseFilter = args.licenseFilter,
                    isHms = args.isUsingHuaweiMobileServices,
                    isRu = args.isRuRegion,
                    shouldShowLearnMoreButtonInSsoAuthFailedDialog = args.shouldShowLearnMoreButtonInSsoAuthFailedDialog,
                    region = buildRegionInfo(),
                )
            )
        } else {
            // As the first screen, its back arrow follows showBackOnInitialScreens. When it is
            // pushed from SSO, childFactory always turns the arrow on instead.
            emailSignIn(showBackArrow = args.showBackOnInitialScreens)
        }

    /** The e-mail sign-in step: the first step without SSO, or the one the SSO step's e-mail button opens. */
    private fun emailSignIn(showBackArrow: Boolean) = MykConfig.SignIn(
        args = MykSignInArgs(
            showVpnDisclaimer = args.showVpnDisclaimer,
            showBackArrow = showBackArrow,
            showExitConfirmOnInitialScreens = args.showExitConfirmOnInitialScreens,
            shouldUseQrScanner = args.shouldUseQrScanner,
            shouldSuggestLicensesFromMyk = args.activationScenario.isSingleLicenseActivation(),
            licenseFilter = args.licenseFilter,
            preselectedRegion = buildRegionInfo(),
            agreementPurpose = AgreementPurpose.Main,
        )
    )

    /**
     * Default yields null, so no region is preselected. Preselected fills only locale and
     * countryCode, and leaves the other three fields as empty strings.
     */
    private fun buildRegionInfo(): RegionInfo? = when (val regionMode = args.regionMode) {
        is RegionModeArgs.Default -> null
        is RegionModeArgs.Preselected ->
            RegionInfo("", "", "", regionMode.locale, regionMode.countryCode)
    }

    @Composable
    override fun renderContent(modifier: Modifier) {
        // Only the active stack entry is shown. It is rendered with the same modifier this
        // component was given.
        Children(stack = stack) {
            it.instance.Render(modifier)
        }
    }

    /**
     * Creates the component for a config when the stack needs it. Auto-login's onSignIn replaces
     * the whole stack, so back cannot return to auto-login. SSO's onEmail pushes the e-mail step
     * and keeps SSO beneath it, so back returns to SSO.
     */
    private fun childFactory(
        config: MykConfig,
        componentContext: ComponentContext,
    ): ComposeComponent =
        when (config) {
            is MykConfig.AutoLogin -> autoLoginComponentFactory.create(
                componentContext = componentContext,
                args = config.args,
                onDone = ::navigateAfterSignIn,
                onSignIn = { navigation.replaceAll(signInStep()) },
            )
            is MykConfig.Activation -> mykLicensesComponentFactory.create(
                componentContext = componentContext,
                onDone = { onFinishWizard(MykNavWizardResult.SignedInWithLicense) },
                onError = { onFinishWizard(MykNavWizardResult.SignedInNoLicenses) },
            )
            is MykConfig.SignIn -> mykSignInComponentFactory.create(
                componentContext = componentContext,
                args = config.args,
                onDone = ::navigateAfterSignIn,
                onError = { onFinishWizard(MykNavWizardResult.NotSignedIn) },
            )
            is MykConfig.SsoSignIn -> mykSsoSignInComponentFactory.create(
                componentContext = componentContext,
                args = config.args,
                onDone = ::navigateAfterSignIn,
                onError = { onFinishWizard(MykNavWizardResult.NotSignedIn) },
                onEmail = { navigation.pushNew(emailSignIn(showBackArrow = true)) },
            )
        }

    /**
     * Shared by every sign-in path. Outside a single-license activation the wizard ends at once
     * with SignedInNoLicenses.
     */
    private fun navigateAfterSignIn() {
        if (!args.activationScenario.isSingleLicenseActivation()) {
            onFinishWizard(MykNavWizardResult.SignedInNoLicenses)
        } else {
            // Replacing the whole stack drops the sign-in screens, so back from activation cannot
            // reopen them.
            navigation.replaceAll(MykConfig.Activation)
        }
    }
}
