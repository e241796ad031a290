/*
 * Wraps a SignInView as a one-argument function that forwards each received string to
 * showStatusText unchanged.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import app.core.SignInView

internal class ShowStatusTextCallback(private val viewModel: SignInView) : Function1<String, Unit> {
  public override fun invoke(text: String) {
    viewModel.showStatusText(text)
  }
}
