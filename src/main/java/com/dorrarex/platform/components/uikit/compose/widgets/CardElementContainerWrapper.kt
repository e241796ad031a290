/*
 * Paints the background over the caller's modifier and wraps the content in BoxWithConstraints, so
 * that CardElementContainerContent can read maxWidth to cap the content width.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * A card element on its background, inset 16 dp on both sides.
 */
@Composable
fun CardElementContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalUiKitColors.current.cardBackground,
    content: @Composable () -> Unit,
) {
    // The background is chained after the caller's modifier, so any padding the caller sets lies
    // outside the painted area.
    BoxWithConstraints(modifier.background(backgroundColor)) {
        CardElementContainerContent(content)
    }
}
