/*
 * Wraps a SignInView as a no-argument function; each invocation calls its onRetry.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import app.core.SignInView

internal class OnRetryCallback(private val viewModel: SignInView) : Function0<Unit> {
  public override fun invoke() {
    viewModel.onRetry()
  }
}
