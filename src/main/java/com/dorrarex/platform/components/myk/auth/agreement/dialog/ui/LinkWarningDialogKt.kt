/*
 * Shows a localized alert warning before a third-party link is followed, with the link inserted
 * into the message text. Confirming closes the dialog and then passes the link on, while
 * cancelling or dismissing only closes it.
 */
package com.dorrarex.platform.components.myk.auth.agreement.dialog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.KasperskyAlertDialog as UiKitAlertDialog

@Composable
fun LinkWarningDialog(
    link: String,
    onUserConfirmLink: (String) -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    val message = stringResource(
        R.string.platform__myk__auth__agreement__user_clicked_third_party_link_warning_dialog_message,
        link
    )
    val ok = stringResource(
        R.string.platform__myk__auth__agreement__user_clicked_third_party_link_warning_dialog_ok
    )
    val cancel = stringResource(
        R.string.platform__myk__auth__agreement__user_clicked_third_party_link_warning_dialog_cancel
    )

    UiKitAlertDialog(
        message = message,
        positiveButton = ok,
        onPositiveButtonClicked = remember(onDismissRequest, onUserConfirmLink, link) {
            {
                // Dismissal runs first, so the dialog closes before the link is handed on.
                onDismissRequest()
                onUserConfirmLink(link)
            }
        },
        negativeButton = cancel,
        onDismissRequest = onDismissRequest,
        onNegativeButtonClicked = remember(onDismissRequest) {
            { onDismissRequest() }
        }
    )
}
