/*
 * Turns the QR-code child's finish actions into sign-in behavior. OutputBack navigates the stack
 * back with the QR-code transformer, while OutputBackAction and a finished wizard go up as
 * outputs; other actions are ignored.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.FinishAction
import app.core.FinishWizardAction
import app.core.NavigationCompleteCallback
import app.core.OutputBack
import app.core.OutputBackAction
import app.core.OutputChooseLicense
import app.core.OutputResult
import app.core.QrCodeBackTransformer

internal class QrCodeOutputHandler(
  private val component: DefaultMykSignInComponent
) : (FinishAction) -> Unit {
  override operator fun invoke(it: FinishAction) {
    when (it) {
      OutputBack -> component.stackNavigation.navigate(QrCodeBackTransformer, NavigationCompleteCallback(0))
      // A back action from this child leads to the license choice, not to a stack pop.
      OutputBackAction -> component.onOutput(OutputChooseLicense)
      is FinishWizardAction -> component.onOutput(OutputResult(it.appResult))
      else -> {}
    }
  }
}
