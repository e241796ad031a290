package com.dorrarex.petka.presentation.frw.welcome

import androidx.compose.runtime.Composable

/**
 * Both handlers are empty, so taps neither save agreements nor navigate.
 */
@Composable
internal fun WelcomeScreenSecondLambda() {
    // Renders the welcome screen with no-op click handlers.
    showWelcomeScreen(
        onContinueClick = {},
        onLinkClick = {},
    )
}
