/*
 * Routes stack events from the auto-login screen back to the root component. Back and close events
 * either end the wizard, filter the navigation stack or push a sign-in screen. The home event
 * hands control to the root's post-sign-in navigation. The root's needsSignIn flag decides which
 * sign-in screen is pushed, and both variants are filled from the root's args and a newly built
 * region info.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import app.core.BackEvent
import app.core.CloseEvent
import app.core.ErrorHandler
import app.core.FinishWizardAction
import app.core.HomeEvent
import app.core.LicenseScreenArgs
import app.core.MykSignInArgs
import app.core.ScenarioUtils
import app.core.StackEvent
import app.core.StackFilter
import app.core.StackPushFunction

internal class AutoLoginOutputHandler(
    private val component: DefaultMykRootComponent
) : (StackEvent) -> Unit {
    override fun invoke(it: StackEvent) {
        when (it) {
            is BackEvent -> {
                // On the first screen there is nothing inside the root to go back to, so back
                // exits the wizard as not signed in; on any other screen the stack is filtered
                // instead.
                if (it.isInitialScreen) {
                    component.onFinishWizard(
                        MykNavWizardResult.NotSignedIn
                    )
                } else {
                    component.navigation.bind(
                        StackFilter(0),
                        ErrorHandler(2)
                    )
                }
            }

            is FinishWizardAction -> {
                // The child's own result is passed through unchanged; this handler does not choose
                // one.
                component.onFinishWizard(
                    it.result
                )
            }

            HomeEvent -> {
                // The next destination is left to the root's navigateAfterSignIn.
                component.navigateAfterSignIn()
            }

            is CloseEvent -> {
                // A close without a sign-in request only filters the stack; a close with a request
                // pushes a sign-in screen.
                if (!it.signInRequested) {
                    component.navigation.bind(
                        StackFilter(1),
                        ErrorHandler(3)
                    )
                } else {
                    // When needsSignIn is true the SSO sign-in screen is pushed; otherwise the
                    // regular sign-in screen with license screen args is pushed. buildRegionInfo
                    // is called at push time in both cases.
                    if (component.needsSignIn) {
                        component.navigation.bind(
                            StackPushFunction(
                                DefaultMykRootComponent.Config.MykSsoSignIn(
                                    MykSignInArgs(
                                        showBackOnInitialScreens = component.args.showBackOnInitialScreens,
                                        agreementPurpose = AgreementPurpose.Main,
                                        showExitConfirmOnInitialScreens = component.args.showExitConfirmOnInitialScreens,
                                        isFromPurchaseOptions = ScenarioUtils.isPurchaseScenario(component.args.activationScenario),
                                        licenseFilter = component.args.licenseFilter,
                                        activateLicensesFilter = component.args.activateLicensesFilter,
                                        isUsingHuaweiMobileServices = component.args.isUsingHuaweiMobileServices,
                                        isRuRegion = component.args.isRuRegion,
                                        regionInfo = component.buildRegionInfo()
                                    )
                                ),
                                6
                            ),
                            ErrorHandler(4)
                        )
                    } else {
                        // Unlike the SSO branch, this one forwards showVpnDisclaimer and
                        // signInMode, but not the activation license filter or the region flags.
                        component.navigation.bind(
                            StackPushFunction(
                                DefaultMykRootComponent.Config.MykSignInAction(
                                    LicenseScreenArgs(
                                        showBackOnInitialScreens = component.args.showBackOnInitialScreens,
                                        showVpnDisclaimer = component.args.showVpnDisclaimer,
                                        showExitConfirmOnInitialScreens = component.args.showExitConfirmOnInitialScreens,
                                        signInMode = component.args.signInMode,
                                        isFromPurchaseOptions = ScenarioUtils.isPurchaseScenario(component.args.activationScenario),
                                        licenseFilter = component.args.licenseFilter,
                                        regionInfo = component.buildRegionInfo(),
                                        agreementPurpose = AgreementPurpose.Main
                                    )
                                ),
                                7
                            ),
                            ErrorHandler(5)
                        )
                    }
                }
            }
        }
    }
}
