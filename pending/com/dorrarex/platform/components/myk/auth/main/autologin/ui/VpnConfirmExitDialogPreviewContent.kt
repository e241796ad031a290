/*
 * Preview composable that shows the auto-login error dialog inside UiKitTheme, with the
 * welcome-screen error title and the default callbacks.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
internal fun VpnConfirmExitDialogPreview() {
    UiKitTheme {
        // All three callbacks are no-ops, so dismissing the dialog or tapping either button in the
        // preview does nothing.
        AutoLoginErrorDialog(
            onDismissRequest = AutoLoginErrorDialogDefaultOnDismissRequest,
            onPositiveButtonClick = AutoLoginErrorDialogDefaultOnPositiveClick,
            onNegativeButtonClick = AutoLoginErrorDialogDefaultOnNegativeClick,
            titleDialogError = R.string.kaspersky_myk_welcome_welcomeScreen_errorDialog_title,
        )
    }
}
