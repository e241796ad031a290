/*
 * Draws a one-line centered title on a colored bar, with an optional divider under it.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.thenIf

/**
 * OptIn covers basicMarquee, which scrolls the text sideways when it does not fit on its single
 * line.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DefaultDisappearingToolbarContent(
    text: String,
    modifier: Modifier = Modifier,
    adaptiveContentPadding: Boolean = true,
    backgroundColor: Color = LocalUiKitColors.current.background,
    showDivider: Boolean = true,
) {
    Column(modifier = modifier) {
        // The background is applied before the vertical padding and the status bar modifier, so
        // the color fills the 17 dp padding and any space statusBarPadding adds.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(vertical = 17.dp)
                .thenIf(adaptiveContentPadding, Modifier.statusBarPadding()),
            contentAlignment = Alignment.Center,
        ) {
            // The 56 dp side padding narrows the text area on both sides and keeps the centered,
            // scrolling text clear of the bar's edges.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 56.dp)
                    .basicMarquee(),
                color = LocalUiKitColors.current.textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = LocalUiKitTypography.current.bodyLSemiBold,
            )
        }
        // The divider sits below the colored Box rather than inside it, so backgroundColor does
        // not tint it.
        if (showDivider) {
            HorizontalDivider(color = LocalUiKitColors.current.divider)
        }
    }
}
