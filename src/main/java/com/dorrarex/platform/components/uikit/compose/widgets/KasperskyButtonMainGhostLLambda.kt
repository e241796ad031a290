/*
 * Draws a large ghost button by handing every caller argument unchanged to KasperskyButton, adding
 * only a fixed colour set and LargeButtonSize. Both fill slots are Color.Transparent, so only the
 * content colours differ between enabled and disabled: primary versus disabledContent.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.LargeButtonSize
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Large main ghost button: accent text on no fill.
 */
@Composable
fun kasperskyButtonMainGhostL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Arguments go by position, so swapping enabled with loading, or startIcon with endIcon, would
    // still compile but pass each value to the wrong parameter.
    KasperskyButton(
        onClick,
        TextStyleConfig(Color.Transparent, Color.Transparent, UiKitTheme.colors.primary, UiKitTheme.colors.disabledContent),
        modifier,
        LargeButtonSize,
        enabled,
        loading,
        startIcon,
        endIcon,
        iconTint,
        text,
    )
}
