/*
 * Renders the activation-success dialog from store state. The content function collects the
 * component's state flow and passes it with the component's dismiss callback to the dialog
 * function, which shows nothing until dialog info is present.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import app.core.ActivationSuccessDialogComponent
import app.core.ActivationSuccessDialogState

@Composable
internal fun ActivationSuccessDialog(
    state: ActivationSuccessDialogState,
    onDismiss: () -> Unit = {},
) {
    // While dialog info is null no Dialog enters composition, so nothing is shown until the
    // licence data has loaded.
    val dialogInfo = state.dialogInfo ?: return
    Dialog(onDismissRequest = onDismiss) {
        ActivationSuccessDialogBody(dialogInfo, onDismiss)
    }
}

@Composable
internal fun ActivationSuccessDialogContent(component: ActivationSuccessDialogComponent) {
    val state by component.store.collectAsState()

    ActivationSuccessDialog(
        state = state,
        onDismiss = { component.onDismiss() },
    )
}
