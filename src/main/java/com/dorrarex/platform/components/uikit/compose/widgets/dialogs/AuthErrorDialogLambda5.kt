/*
 * Negative-button handler for AuthErrorDialog. EmailAlreadyExistsDialog sends OpenSignIn.
 * BadCertificate, GeneralErrorDialog, NoConnectionDialog and PasswordBlackListed send Close. Other
 * types fall into the empty middle branch.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal class AuthErrorDialogLambda5(
    private val dialogType: AuthErrorDialogType,
    private val onAction: (ErrorDialogAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val dialogType = dialogType
        if (dialogType is EmailAlreadyExistsDialog) {
            onAction(ErrorDialogAction.OpenSignIn)
        } else if (dialogType != BadCertificate && dialogType !is GeneralErrorDialog && dialogType !is NoConnectionDialog && dialogType != PasswordBlackListed) {
            // Other dialog types take no action.
        } else {
            // Example: a NoConnectionDialog fails the "!is NoConnectionDialog" part of the middle
            // test, so it lands here and sends Close.
            onAction(ErrorDialogAction.Close)
        }
    }
}
