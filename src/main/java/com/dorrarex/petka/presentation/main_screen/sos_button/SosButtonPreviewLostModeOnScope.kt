/*
 * Shows the themed SOS button with lost mode on, giving the danger icon tint and the on label.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button

import androidx.compose.runtime.Composable

import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun SosButtonPreviewLostModeOn() {
    UiKitTheme {
        SosButton(
            isLostModeOn = true,
            onClick = {},
        )
    }
}
