/*
 * Draws a large button by handing all eight of its parameters to KasperskyButton, together with
 * LargeButtonSize and a TextStyleConfig built from UiKitTheme colours. Only the style and size are
 * fixed here, and text has no default, so every caller must supply it.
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
 * Large danger primary button: the danger fill with light text.
 */
@Composable
fun KasperskyButtonDangerPrimaryL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Arguments are passed by position, so their order must match KasperskyButton's parameters.
    // The last style slot is null, where the stroke button passes a BorderStroke.
    KasperskyButton(
        onClick,
        TextStyleConfig(UiKitTheme.colors.danger, UiKitTheme.colors.disabledContainer, UiKitTheme.colors.contentOnFill, UiKitTheme.colors.disabledContent, null),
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
