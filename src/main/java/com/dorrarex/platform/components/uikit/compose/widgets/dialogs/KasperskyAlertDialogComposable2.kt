/*
 * Renders the alert dialog with fixed strings for the title, the message and each of the three
 * buttons, and passes empty lambdas for dismissal and every button click.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable

internal val KasperskyAlertDialogComposable2: @Composable () -> Unit = {
    KasperskyAlertDialog(
        title = "Title",
        message = "Message",
        positiveButton = "Action",
        negativeButton = "Maybe",
        neutralButton = "Revert",
        onDismissRequest = {},
        onPositiveButtonClicked = {},
        onNegativeButtonClicked = {},
        onNeutralButtonClicked = {}
    )
}
