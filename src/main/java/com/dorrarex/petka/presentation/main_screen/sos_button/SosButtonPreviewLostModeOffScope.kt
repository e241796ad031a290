/*
 * Shows the SOS button inside the theme with lost mode left at its default, off.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button

import androidx.compose.runtime.Composable

import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun SosButtonPreviewLostModeOff() {
    UiKitTheme {
        SosButton(
            onClick = {},
        )
    }
}
