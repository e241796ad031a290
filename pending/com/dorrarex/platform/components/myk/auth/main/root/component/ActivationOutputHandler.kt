/*
 * Translates the outputs of the license activation screen into actions on the root component. Most
 * outputs end the wizard with a matching result, while one output pushes an auto-login screen onto
 * the root's navigation stack. The root passes an instance of this class as the output callback
 * when it builds the activation child, so each decision reads the root's args at the moment the
 * output arrives.
 */
package com.dorrarex.platform.components.myk.auth.main.root.component

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import app.core.AutoLoginTypeArgs
import app.core.BuyLicenseOutput
import app.core.CloseOutput
import app.core.ErrorHandler
import app.core.FinishWizardState
import app.core.HelpTimeNotSyncOutput
import app.core.OpenDialogOutput
import app.core.ScenarioUtils
import app.core.StackPushFunction
import app.core.UseFreeFromLicensesOutput
import app.core.WizardState

internal class ActivationOutputHandler(
    private val component: DefaultMykRootComponent
) : (WizardState) -> Unit {
    override fun invoke(it: WizardState) {
        when (it) {
            // Closing and buying share one branch, so both end the wizard as signed in without
            // licenses.
            CloseOutput, BuyLicenseOutput -> {
                component.onFinishWizard(
                    MykNavWizardResult.SignedInNoLicenses
                )
            }

            FinishWizardState -> {
                component.onFinishWizard(
                    MykNavWizardResult.SignedInWithLicense
                )
            }

            UseFreeFromLicensesOutput -> {
                component.onFinishWizard(
                    MykNavWizardResult.UseFreeFromLicenses
                )
            }

            // The auto-login args are built from the root's args at call time. autoLoginType must
            // already be set, because the non-null assertion throws on null. launchedFromWizard is
            // fixed to true, and the purchase flag is derived from the activation scenario.
            OpenDialogOutput -> {
                component.navigation.bind(
                    StackPushFunction(
                        DefaultMykRootComponent.Config.AutoLogin(
                            AutoLoginTypeArgs(
                                showVpnDisclaimer = component.args.showVpnDisclaimer,
                                showBackOnInitialScreens = component.args.showBackOnInitialScreens,
                                showExitConfirmOnInitialScreens = component.args.showExitConfirmOnInitialScreens,
                                autoLoginType = component.args.autoLoginType!!,
                                launchedFromWizard = true,
                                formPurchaseLicense = ScenarioUtils.isPurchaseScenario(component.args.activationScenario),
                                licenseFilter = component.args.licenseFilter,
                                agreementPurpose = AgreementPurpose.Main
                            )
                        ),
                        5
                    ),
                    ErrorHandler(1)
                )
            }

            HelpTimeNotSyncOutput -> component.onFinishWizard(
                MykNavWizardResult.OpenHelpTimeNotSync
            )
        }
    }
}
