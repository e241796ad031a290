/*
 * Draws the welcome screen inside UiKitTheme with no-op callbacks, so no view model is needed.
 */
package com.dorrarex.petka.presentation.frw.welcome

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun WelcomeScreenPreview() {
    UiKitTheme {
        showWelcomeScreen(
            onContinueClick = {},
            onLinkClick = {},
        )
    }
}
