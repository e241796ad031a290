package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable

/**
 * No title or onNeutralButtonClicked is passed, although a neutral button label is still given.
 */
internal val KasperskyAlertDialogComposable3: @Composable () -> Unit = {
    KasperskyAlertDialog(
        message = "Message",
        positiveButton = "Action",
        negativeButton = "Maybe",
        neutralButton = "Revert",
        onDismissRequest = {},
        onPositiveButtonClicked = {},
        onNegativeButtonClicked = {}
    )
}
