package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The kit's alert for an authorization error type. The message of a GeneralErrorDialog takes its
 * error code as format argument. Actions and dismissal remain separate callbacks.
 */
@Composable
fun AuthErrorDialog(
    dialogType: AuthErrorDialogType,
    onAction: (ErrorDialogAction) -> Unit = AuthErrorDialogLambda1,
    onDismissRequest: () -> Unit = AuthErrorDialogLambda2,
) {
    KasperskyAlertDialog(
        title = stringResource(dialogType.titleRes),
        message = if (dialogType is GeneralErrorDialog) {
            stringResource(dialogType.messageRes, dialogType.errorCode)
        } else {
            stringResource(dialogType.messageRes)
        },
        positiveButton = dialogType.positiveButtonRes?.let { stringResource(it) },
        negativeButton = stringResource(dialogType.negativeButtonRes),
        onDismissRequest = AuthErrorDialogLambda3(onDismissRequest),
        onPositiveButtonClicked = AuthErrorDialogLambda4(dialogType, onAction),
        onNegativeButtonClicked = AuthErrorDialogLambda5(dialogType, onAction),
    )
}
