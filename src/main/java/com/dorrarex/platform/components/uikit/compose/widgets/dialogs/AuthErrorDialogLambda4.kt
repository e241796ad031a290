/*
 * Positive-button handler for AuthErrorDialog that maps the dialog type to an action.
 * EmailAlreadyExistsDialog and PasswordBlackListed send Close. BadCertificate, GeneralErrorDialog
 * and NoConnectionDialog send TryAgain. Any other type sends nothing.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

internal class AuthErrorDialogLambda4(
    private val dialogType: AuthErrorDialogType,
    private val onAction: (ErrorDialogAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val dialogType = dialogType
        if (dialogType !is EmailAlreadyExistsDialog && dialogType != PasswordBlackListed) {
            if (dialogType == BadCertificate || dialogType is GeneralErrorDialog || dialogType is NoConnectionDialog) {
                onAction(ErrorDialogAction.TryAgain)
            }
        } else {
            onAction(ErrorDialogAction.Close)
        }
    }
}
