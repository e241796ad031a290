/*
 * Maps the secret-code child's actions to the sign-in component. SecretCodeBack navigates the
 * stack back, SecretCodeExit reports a license choice, and a result is passed up with its wizard
 * result; anything else is ignored.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.NavigationCallback
import app.core.OutputChooseLicense
import app.core.OutputResult
import app.core.SecretCodeBack
import app.core.SecretCodeBackAction
import app.core.SecretCodeBackTransformer
import app.core.SecretCodeExit
import app.core.SecretCodeResult

internal class SecretCodeOutputHandler(
  private val component: DefaultMykSignInComponent
) : (SecretCodeBackAction) -> Unit {
  override operator fun invoke(it: SecretCodeBackAction) {
    when (it) {
      // Unlike exit, back stays inside the sign-in flow and only changes the child stack.
      SecretCodeBack -> component.stackNavigation.navigate(SecretCodeBackTransformer, NavigationCallback(28))
      SecretCodeExit -> component.onOutput(OutputChooseLicense)
      is SecretCodeResult -> component.onOutput(OutputResult(it.wizardResult))
      else -> {}
    }
  }
}
