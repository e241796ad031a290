/*
 * Holds a composable lambda that renders AuthorizationDialog with a progress message built from
 * two string resources and a cancel handler that does nothing.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import app.core.ProgressMessage
import com.dorrarex.strings.R

private val AuthorizationDialogComposable1: @Composable () -> Unit = {
    AuthorizationDialog(
        message = ProgressMessage(
            R.string.uikit2_signin_2fa_progreas_dialog_connect_to_my_kaspersky_title,
            R.string.uikit2_signin_2fa_progress_dialog_default_message
        ),
        cancelClick = { }
    )
}
