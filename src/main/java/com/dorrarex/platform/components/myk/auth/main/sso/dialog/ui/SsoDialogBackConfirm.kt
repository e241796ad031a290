/*
 * A no-argument handler that reports BackConfirm to the action callback and then requests
 * dismissal.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

internal class SsoDialogBackConfirm(
    private val onActionClick: (SsoDialogAction) -> Unit,
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onActionClick(SsoDialogAction.BackConfirm)
        onDismissRequest()
    }
}
