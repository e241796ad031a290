/*
 * Private composable that renders the no-connection dialog inside UiKitTheme with every default,
 * so it has no retry label.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun NoConnectionDialogPreview() {
    UiKitTheme {
        ActivationDialogs.NoConnectionDialog()
    }
}
