/*
 * Shows a confirmation dialog for deleting the account, with its title, message, button labels and
 * icon taken from the current auth composition locals. The confirm button calls onDeleteClick,
 * while both cancelling and dismissing call onDismiss.
 */
package com.dorrarex.platform.components.myk.auth.dialog.deleteaccount.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrarex.platform.components.myk.auth.common.AuthDrawablesHolder
import com.dorrarex.platform.components.myk.auth.common.AuthStringsHolder
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ConfirmationDialog

@Composable
internal fun DeleteAccountDialog(onDeleteClick: () -> Unit, onDismiss: () -> Unit) {
    val drawables = AuthDrawablesHolder.LocalDrawables.current
    // stringResource resolves each id against the current configuration, so the texts follow the
    // active locale on recomposition.
    val title = stringResource(AuthStringsHolder.LocalStrings.current.deleteAccountDialogTitle)
    val message = stringResource(AuthStringsHolder.LocalStrings.current.deleteAccountDialogMessage)
    val defaultButtonText = stringResource(AuthStringsHolder.LocalStrings.current.deleteAction)
    val cancelButtonText = stringResource(AuthStringsHolder.LocalStrings.current.cancelAction)
    val defaultButtonIcon = drawables.deleteAccountDialogIcon

    // The cancel button and dismissal both forward to onDismiss, so the caller cannot tell them
    // apart.
    ConfirmationDialog(
        title = title,
        message = message,
        onCancel = { onDismiss() },
        cancelButtonText = cancelButtonText,
        OnClickDefaultButton = { onDeleteClick() },
        onDismiss = { onDismiss() },
        defaultButtonText = defaultButtonText,
        defaultButtonIcon = defaultButtonIcon,
    )
}
