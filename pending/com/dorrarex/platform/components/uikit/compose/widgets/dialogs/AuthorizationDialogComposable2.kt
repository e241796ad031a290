/*
 * Renders AuthorizationDialog with a SuccessResult5 message instead of a ProgressMessage, and
 * ignores cancel clicks.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import app.core.SuccessResult5

private val AuthorizationDialogComposable2: @Composable () -> Unit = {
    AuthorizationDialog(
        message = SuccessResult5(0, 3),
        cancelClick = { }
    )
}
