/*
 * Renders AuthErrorDialog for a GeneralErrorDialog with four null arguments, passing empty
 * callbacks.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable

internal val AuthErrorDialogComposable1: @Composable () -> Unit = {
    AuthErrorDialog(GeneralErrorDialog(400, null, null, null, null), {}, {})
}
