/*
 * Shows the QR code alert dialog. Its title, description and negative-button text come from the
 * current MykStringsHolder local strings, resolved through stringResource during composition.
 * Negative-button clicks and dismiss requests go straight to the caller's callbacks. The dialog
 * does not hide itself, so the caller must stop composing it to close it.
 */
package com.dorrarex.platform.components.myk.auth.main.qrcode.dialog.ui

import androidx.compose.runtime.Composable
import app.core.DialogProperties
import app.core.stringResource
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AlertDialog

@Composable
fun QrCodeDialog(
    onNegativeButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        title = stringResource(MykStringsHolder.localStrings.current.qrCodeDialogTitle),
        description = stringResource(MykStringsHolder.localStrings.current.qrCodeDialogDescription),
        negativeButtonTitle = stringResource(MykStringsHolder.localStrings.current.qrCodeDialogNegativeButtonTitle),
        onConfirmButtonClick = {},
        onNegativeButtonClick = onNegativeButtonClick,
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(4)
    )
}
