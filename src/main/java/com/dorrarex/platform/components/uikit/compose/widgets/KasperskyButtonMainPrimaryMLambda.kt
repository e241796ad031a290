/*
 * Draws a medium filled button by passing the caller's click handler, flags, icons, tint and text
 * straight through to KasperskyButton together with the theme's fill and content colours. No state
 * is kept here; enabled and loading are only forwarded, so KasperskyButton alone decides how they
 * affect clicks and appearance.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.core.MediumButtonSize
import app.core.TextStyleConfig
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Medium main primary button; it differs from the large one only in MediumButtonSize.
 */
@Composable
fun kasperskyButtonMainPrimaryM(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    iconTint: Color? = null,
    text: String,
) {
    // Because the colour config sits before modifier, the callee's argument order differs from
    // this function's parameter order and must be kept in step with it.
    KasperskyButton(
        onClick,
        TextStyleConfig(UiKitTheme.colors.fillPrimary, UiKitTheme.colors.disabledContainer, UiKitTheme.colors.contentOnFill, UiKitTheme.colors.disabledContent),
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
