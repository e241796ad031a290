/*
 * Maps the outputs of the SSO sign-in screen to actions on the root. Finishing, or signing in
 * without licenses, ends the wizard; back defers to the root's post-sign-in navigation; a replace
 * action opens the regular sign-in screen. For a replace action one route is built, the choice is
 * logged, and the route is then pushed as unique or pushed normally depending on the action's
 * replace flag.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import app.core.ErrorHandler
import app.core.LicenseScreenArgs
import app.core.Logger
import app.core.ScenarioUtils
import app.core.SsoBackAction
import app.core.SsoOutput
import app.core.SsoReplaceAction
import app.core.SsoSignInDoneAction
import app.core.SsoSignedInNoLicensesAction
import app.core.StackPushFunction
import app.core.StackPushUniqueFunction

internal class SsoSignInOutputHandler(
    private val component: DefaultMykRootComponent
) : (SsoOutput) -> Unit {
    override fun invoke(it: SsoOutput) {
        when (it) {
            // Finishing SSO sign-in ends the wizard with NotSignedIn. This is the same result the
            // regular sign-in completion uses when it does not return to SSO.
            SsoSignInDoneAction -> {
                component.onFinishWizard(
                    MykNavWizardResult.NotSignedIn
                )
            }

            is SsoReplaceAction -> {
                // The back button is shown only when the route is stacked on top of the current
                // screen. For example, replace = true gives showBackOnInitialScreens = false.
                val route = DefaultMykRootComponent.Config.MykSignInAction(
                    LicenseScreenArgs(
                        showVpnDisclaimer = component.args.showVpnDisclaimer,
                        showExitConfirmOnInitialScreens = component.args.showExitConfirmOnInitialScreens,
                        showBackOnInitialScreens = !it.replace,
                        signInMode = component.args.signInMode,
                        isFromPurchaseOptions = ScenarioUtils.isPurchaseScenario(component.args.activationScenario),
                        licenseFilter = component.args.licenseFilter,
                        regionInfo = component.buildRegionInfo(),
                        agreementPurpose = AgreementPurpose.Main
                    )
                )

                Logger.log(
                    DefaultMykRootComponent::class.simpleName,
                    "ChooseSignIn: replace: ${it.replace}"
                )

                // A replace action pushes through StackPushUniqueFunction with a single-route
                // array; any other action uses a plain StackPushFunction push.
                if (it.replace) {
                    component.navigation.bind(
                        StackPushUniqueFunction(arrayOf<DefaultMykRootComponent.Config>(route), 1),
                        ErrorHandler(8)
                    )
                } else {
                    component.navigation.bind(
                        StackPushFunction(route, 8),
                        ErrorHandler(7)
                    )
                }
            }

            SsoSignedInNoLicensesAction -> {
                component.onFinishWizard(
                    MykNavWizardResult.SignedInNoLicenses
                )
            }

            SsoBackAction -> {
                component.navigateAfterSignIn()
            }
        }
    }
}
