package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.AuthError
import app.core.FinishWizard
import app.core.HCaptchaNav
import app.core.HCaptchaNavAction
import app.core.LicenseScreenArgs
import app.core.NavigateBackEffect
import app.core.NavigateSignUp
import com.arkivanov.decompose.router.stack.push
import app.core.SelectLicense
import app.core.ShowError
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss

/**
 * Maps each label of the sign-in store to exactly one dialog navigation or parent output. A label
 * that matches no branch does nothing.
 */
internal class SignInIntentHandler(
  private val component: DefaultMykSignInComponent,
  private val args: LicenseScreenArgs,
) {
  operator fun invoke(intent: Any) {
    // Equality checks match object labels. The `is` checks match labels that carry data:
    // FinishWizard, ShowError and HCaptchaNavAction.
    when {
      intent == NavigateBackEffect -> component.onOutput(intent)

      intent == SelectLicense -> component.onOutput(intent)

      intent == NavigateSignUp -> component.stackNavigation.push(DefaultMykSignInComponent.Config.SignUp)
      intent == app.core.ShowImageCaptcha -> component.stackNavigation.push(DefaultMykSignInComponent.Config.Captcha(true))
      intent == app.core.ShowSecretCode -> component.stackNavigation.push(DefaultMykSignInComponent.Config.SecretCode)
      intent is FinishWizard -> component.onOutput(intent)

      // Errors go to the dialog slot. dialogChild attaches this component's action and dismiss
      // handlers to them.
      intent is ShowError -> component.dialogNavigation.activate(AuthError(intent.type))

      // The site key travels in HCaptchaNav, and dialogChild builds the hCaptcha component from
      // it.
      // The progress dialog over the form; null closes it.
      intent is app.core.ShowAuthDialog -> intent.type?.let { component.dialogNavigation.activate(app.core.AuthProgress(it)) } ?: component.dialogNavigation.dismiss()

      intent is HCaptchaNavAction -> component.dialogNavigation.activate(HCaptchaNav(intent.siteKey))
    }
  }
}
