/*
 * Handles what the sign-up child reports. A result or a license choice is passed up as output, and
 * a back action pops sign-up off the stack, carrying an existing email back into the sign-in
 * store. Other routes are ignored.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.EmailAlreadyExists
import app.core.EmailAlreadyExistsConfirmed
import app.core.EmailChanged
import app.core.NavigationCallback
import app.core.OutputChooseLicense
import app.core.OutputResult
import app.core.SignUpBack
import app.core.SignUpBackTransformer
import app.core.SignUpChooseLicense
import app.core.SignUpOutputRoute
import app.core.SignUpResult

/**
 * MagicNumber is suppressed for the 29 given to NavigationCallback.
 */
@Suppress("MagicNumber")
internal class SignUpOutputHandler(
  private val component: DefaultMykSignInComponent
) : (SignUpOutputRoute) -> Unit {
  override operator fun invoke(it: SignUpOutputRoute) {
    when (it) {
      is SignUpBack -> {
        component.stackNavigation.navigate(SignUpBackTransformer, NavigationCallback(29))
        val reason = it.reason
        // When sign-up ended because the email already exists, the store gets that email and a
        // confirmed flag, after the back navigation has been issued.
        if (reason is EmailAlreadyExists) {
          component.store.accept(EmailChanged(reason.email))
          component.store.accept(EmailAlreadyExistsConfirmed(true))
        }
      }

      is SignUpResult -> component.onOutput(OutputResult(it.wizardResult))
      SignUpChooseLicense -> component.onOutput(OutputChooseLicense)
      else -> {}
    }
  }
}
