/*
 * Draws a medium outlined button by forwarding all eight parameters to KasperskyButton with
 * MediumButtonSize and a TextStyleConfig. In that style both container slots are transparent, and
 * the theme's primary colour drives both the text and a 1.dp border.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.core.MediumButtonSize
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Medium button outlined in the accent (green) colour, with accent text and no fill.
 */
@Composable
fun kasperskyButtonGreenStrokeM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // With Color.Transparent in both container slots, only the BorderStroke and the primary text
    // mark the button's shape. The stroke is built once with primary and has no separate disabled
    // colour passed here.
    KasperskyButton(
        onClick,
        TextStyleConfig(Color.Transparent, Color.Transparent, UiKitTheme.colors.primary, UiKitTheme.colors.disabledContent, BorderStroke(1.dp, UiKitTheme.colors.primary)),
        modifier,
        MediumButtonSize,
        enabled,
        loading,
        startIcon,
        endIcon,
        iconTint,
        text,
    )
}
