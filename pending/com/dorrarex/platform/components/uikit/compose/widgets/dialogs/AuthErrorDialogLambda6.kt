package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable

internal class AuthErrorDialogLambda6(
    private val dialogType: AuthErrorDialogType,
    private val onAction: (ErrorDialogAction) -> Unit,
    private val onDismissRequest: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Calls AuthErrorDialog with the captured type and callbacks. Actions and dismissal remain
        // separate callbacks.
        AuthErrorDialog(
           dialogType = dialogType,
            onAction = onAction,
            onDismissRequest = onDismissRequest
        )
    }
}
