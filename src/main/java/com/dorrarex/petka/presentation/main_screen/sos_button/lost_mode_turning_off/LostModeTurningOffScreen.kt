/*
 * Draws the lost-mode turn-off screen as a stateless composable: a scrollable scaffold in the
 * theme's danger colour, a back button as its only content, and a full-width primary button in the
 * bottom bar. Both clicks go straight to the caller's lambdas, so loading, errors and navigation
 * stay with the caller. A preview shows it inside UiKitTheme with no-op callbacks.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffold
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.scroll.DefaultBottomBarContent
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL as KasperskyButtonMainPrimaryL

/**
 * Screen for turning off lost mode.
 *
 * @param onBackButtonClicked called when user clicks on back button.
 * @param onTurnOffButtonClicked called when user clicks on turn off button.
 * @param modifier [Modifier].
 */
@Composable
fun LostModeTurningOffScreen(
    onBackButtonClicked: () -> Unit,
    onTurnOffButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, and fillMaxSize and statusBarPadding are
    // added after it. The bottom bar passes its navigationBarsVisible flag on as hasContentBelow.
    ScrollableScaffold(
        toolbarAlphaAnimationType = ToolbarAlphaAnimationType.ON_SCROLL_START,
        modifier = modifier
            .fillMaxSize()
            .statusBarPadding(),
        content = {
            BackButton(
                onClick = onBackButtonClicked,
                modifier = Modifier.padding(top = 8.dp, start = 16.dp, bottom = 8.dp)
            )
        },
        bottomBar = { navigationBarsVisible ->
            DefaultBottomBarContent(
                hasContentBelow = navigationBarsVisible,
                content = {
                    KasperskyButtonMainPrimaryL(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.lost_mode_turning_off_button_text),
                        onClick = onTurnOffButtonClicked,
                    )
                }
            )
        },
        containerColor = LocalUiKitColors.current.danger,
    )
}

@Preview
@Composable
private fun LostModeTurningOffScreenPreview() {
    // UiKitTheme provides the colours that the screen reads through LocalUiKitColors.current for
    // its danger background.
    UiKitTheme {
        LostModeTurningOffScreen(
            onBackButtonClicked = { },
            onTurnOffButtonClicked = { },
        )
    }
}
