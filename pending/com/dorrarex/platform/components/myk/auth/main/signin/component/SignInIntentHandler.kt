package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.Agreement
import app.core.AuthArgs
import app.core.AuthError
import app.core.BackClicked
import app.core.CaptchaConfig
import app.core.ChooseLicenseRoute
import app.core.DefaultAuthDialogTransformer
import app.core.HCaptchaNav
import app.core.HCaptchaNavAction
import app.core.LicenseScreenArgs
import app.core.NavigationCallback
import app.core.NavigationTransformer
import app.core.OpenAgreement
import app.core.OpenCaptcha
import app.core.OpenCaptchaDialogTransformer
import app.core.OpenSecretCode
import app.core.OpenSignUp
import app.core.OutputBackClicked
import app.core.OutputChooseLicense
import app.core.OutputResult
import app.core.QrCodeConfig
import app.core.QrCodeNavDestination
import app.core.ReturnResult
import app.core.SecretCode
import app.core.ShowAuthDialog
import app.core.ShowError
import app.core.SignInIntent
import app.core.SignUpParams

/**
 * Maps each SignInIntent label to exactly one stack navigation, dialog navigation or parent
 * output. An intent that matches no branch does nothing.
 */
public class SignInIntentHandler(
  private val component: DefaultMykSignInComponent,
  private val args: LicenseScreenArgs,
) {
  public suspend operator fun invoke(intent: SignInIntent) {
    // Equality checks match object intents. The `is` checks match intents that carry data:
    // ReturnResult, ShowAuthDialog, ShowError and HCaptchaNavAction.
    when {
      intent == OpenAgreement -> component.stackNavigation.navigate(
        NavigationTransformer(Agreement(args.agreementPurpose), 14),
        NavigationCallback(19),
      )

      intent == BackClicked -> component.onOutput(OutputBackClicked)

      // The dialog slot is changed first and the captcha screen is pushed second. Keep this order
      // if either call moves.
      intent == OpenCaptcha -> {
        component.dialogNavigation.navigate(OpenCaptchaDialogTransformer, NavigationCallback(23))
        component.stackNavigation.navigate(
          NavigationTransformer(CaptchaConfig(args.licenseFilter, args.shouldSuggestLicensesFromMyk), 15),
          NavigationCallback(20),
        )
      }

      intent == ChooseLicenseRoute -> component.onOutput(OutputChooseLicense)
      intent is ReturnResult -> component.onOutput(OutputResult(intent.wizardResult))
      // The three Boolean flags are passed by position. Swapping any two still compiles, so keep
      // the order of QrCodeConfig's constructor.
      intent == QrCodeNavDestination -> {
        component.stackNavigation.navigate(
          NavigationTransformer(
            QrCodeConfig(
              args.showVpnDisclaimer,
              args.showBackArrow,
              args.showExitConfirmOnInitialScreens,
              args.shouldSuggestLicensesFromMyk,
              args.licenseFilter,
            ),
            16,
          ),
          NavigationCallback(21),
        )
      }

      intent == OpenSecretCode -> component.stackNavigation.navigate(
        NavigationTransformer(SecretCode(args.licenseFilter, args.shouldSuggestLicensesFromMyk), 17),
        NavigationCallback(22),
      )

      // A null dialogCode falls back to DefaultAuthDialogTransformer instead of building AuthArgs.
      intent is ShowAuthDialog -> {
        val dialogCode = intent.dialogCode
        if (dialogCode != null) {
          component.dialogNavigation.navigate(NavigationTransformer(AuthArgs(dialogCode), 11), NavigationCallback(15))
        } else {
          component.dialogNavigation.navigate(DefaultAuthDialogTransformer, NavigationCallback(24))
        }
      }

      // Errors go to the dialog slot. dialogChild attaches this component's action and dismiss
      // handlers to them.
      intent is ShowError -> component.dialogNavigation.navigate(
        NavigationTransformer(AuthError(intent.code), 12),
        NavigationCallback(16),
      )

      // Sign-up is the only child that also receives the preselected region.
      intent == OpenSignUp -> component.stackNavigation.navigate(
        NavigationTransformer(
          SignUpParams(
            args.preselectedRegion,
            args.agreementPurpose,
            args.licenseFilter,
            args.shouldSuggestLicensesFromMyk,
          ),
          18,
        ),
        NavigationCallback(18),
      )

      // The site key travels in HCaptchaNav, and dialogChild builds the hCaptcha component from
      // it.
      intent is HCaptchaNavAction -> component.dialogNavigation.navigate(
        NavigationTransformer(HCaptchaNav(intent.siteKey), 13),
        NavigationCallback(17),
      )
    }
  }
}
