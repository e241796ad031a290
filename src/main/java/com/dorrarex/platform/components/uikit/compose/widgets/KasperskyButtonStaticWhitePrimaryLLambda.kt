/*
 * Draws a large primary button by passing every parameter on to KasperskyButton. It uses a colour
 * config built from the theme's static white set and the LargeButtonSize preset, and keeps no
 * state of its own.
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
 * Large primary button on the static white colour set: the disabled background is the regular
 * one at 30% opacity.
 */
@Composable
fun KasperskyButtonStaticWhitePrimaryL(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Arguments are positional, so they must follow KasperskyButton's order: enabled and loading
    // are both Boolean and the two icons are both Painter?, so swapping them would still compile.
    // onStaticWhite fills two slots and the last slot is null.
    KasperskyButton(
        onClick,
        TextStyleConfig(UiKitTheme.colors.staticWhite, UiKitTheme.colors.staticWhite.copy(alpha = 0.3f), UiKitTheme.colors.onStaticWhite, UiKitTheme.colors.onStaticWhite, null),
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
