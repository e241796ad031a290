/*
 * An action handler that ignores which action was chosen and only requests dismissal.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

internal class SsoDialogActionDismiss(
    private val onDismissRequest: () -> Unit
) : Function1<SsoDialogAction, Unit> {
    override fun invoke(action: SsoDialogAction) = onDismissRequest()
}
