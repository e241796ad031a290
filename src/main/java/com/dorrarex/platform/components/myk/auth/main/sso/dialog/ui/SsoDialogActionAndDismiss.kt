/*
 * Wraps the action callback so that every action is reported first and the dismiss request
 * follows.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

internal class SsoDialogActionAndDismiss(
    private val onActionClick: (SsoDialogAction) -> Unit,
    private val onDismissRequest: () -> Unit
) : Function1<SsoDialogAction, Unit> {
    override fun invoke(action: SsoDialogAction) {
        // The action is passed on before onDismissRequest runs.
        onActionClick(action)
        onDismissRequest()
    }
}
