/*
 * Handles a dismiss request on the auth error dialog by logging it and closing the dialog slot;
 * the store is not told.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.Logger
import com.arkivanov.decompose.router.slot.dismiss

internal class ErrorDialogDismissHandler(
  private val component: DefaultMykSignInComponent
) : () -> Unit {
  override operator fun invoke() {
    Logger.log(DefaultMykSignInComponent.tag, "onDismissRequested error dialog")
    component.dialogNavigation.dismiss()
  }
}
