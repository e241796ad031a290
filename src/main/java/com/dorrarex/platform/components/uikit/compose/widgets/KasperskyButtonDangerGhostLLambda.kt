package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.LargeButtonSize
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Large danger ghost button. Both background slots are clear. Text uses the theme's danger
 * color and, when disabled, its disabled color.
 */
@Composable
fun KasperskyButtonDangerGhostL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    KasperskyButton(
        onClick,
        TextStyleConfig(Color.Transparent, Color.Transparent, UiKitTheme.colors.error, UiKitTheme.colors.disabledContent),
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
