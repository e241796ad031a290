/*
 * Routes what the captcha child reports back into the sign-in component. A license choice or a
 * finished result goes up as the component's output, while a back action updates the sign-in store
 * and pops the captcha screen off the stack. Action types that match no branch are ignored.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.CaptchaBack
import app.core.CaptchaBackAction
import app.core.CaptchaBackDismiss
import app.core.CaptchaBackTransformer
import app.core.CaptchaChooseLicense
import app.core.CaptchaResult
import app.core.NavigationCallback
import app.core.OutputChooseLicense
import app.core.OutputResult
import app.core.RetryCaptcha
import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason

internal class CaptchaOutputHandler(
  private val component: DefaultMykSignInComponent
) : (CaptchaBackAction) -> Unit {
  override operator fun invoke(it: CaptchaBackAction) {
    when (it) {
      CaptchaChooseLicense -> component.onOutput(OutputChooseLicense)
      is CaptchaBack -> {
        // Only a bad-credentials back sets RetryCaptcha(true); the dismiss and the stack
        // navigation below run for every back action.
        if (it.reason == CaptchaBackReason.BadCredentials) {
          component.store.accept(RetryCaptcha(true))
        }
        component.store.accept(CaptchaBackDismiss)
        component.stackNavigation.navigate(CaptchaBackTransformer, NavigationCallback(27))
      }

      is CaptchaResult -> component.onOutput(OutputResult(it.wizardResult))
      else -> {}
    }
  }
}
