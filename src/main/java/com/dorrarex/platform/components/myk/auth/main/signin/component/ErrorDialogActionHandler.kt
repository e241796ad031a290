/*
 * Handles a button press in the auth error dialog: it logs the action, sends it to the sign-in
 * store as OnActionClicked and then closes the dialog slot.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.component

import app.core.Logger
import com.arkivanov.decompose.router.slot.dismiss
import app.core.OnActionClicked
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction

internal class ErrorDialogActionHandler(
  private val component: DefaultMykSignInComponent
) : (ErrorDialogAction) -> Unit {
  override operator fun invoke(it: ErrorDialogAction) {
    Logger.log(DefaultMykSignInComponent.tag, "onActionClicked error dialog $it")
    // The store receives the action before the dialog is dismissed.
    component.store.accept(OnActionClicked(it))
    component.dialogNavigation.dismiss()
  }
}
